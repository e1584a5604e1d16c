// Stand-in for the bidding SDK's ad revenue value.
package org.bidon.sdk.logs.analytic

class AdValue(val revenue: Double, val currency: String)
