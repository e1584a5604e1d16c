// Stand-in for the mobile ads SDK's reward.
package com.google.android.gms.ads.rewarded

/**
 * Google's RewardItem is an interface; here it is a class.
 */
class RewardItem(val amount: Int, val type: String)
