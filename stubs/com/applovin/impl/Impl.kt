// Stand-in for the ad SDK's internal task result and its task type.
package com.applovin.impl

class AdTaskResult

@Suppress("ClassName")
class u9
