// Stand-in for the ad SDK's unified ad types: only the members this project calls.
package com.appodeal.ads.unified

import com.appodeal.ads.logCall
import com.google.android.gms.ads.rewarded.RewardItem

import org.json.JSONObject

open class UnifiedAd {
    open fun onHide() = logCall("UnifiedAd", "onHide")
}

fun interface UnifiedAdCallbackClickTrackListener {
    fun onTrackSuccess(response: JSONObject)
}

fun interface UnifiedRewardedCallback {
    fun onRewarded(rewardItem: RewardItem)
}
