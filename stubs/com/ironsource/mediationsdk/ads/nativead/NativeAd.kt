// Stand-in for the ad SDK's native ad and its listener.
package com.ironsource.mediationsdk.ads.nativead

import com.ironsource.mediationsdk.logger.IronSourceError

fun interface LevelPlayNativeAdListener {
    fun onAdLoadFailed(ad: LevelPlayNativeAd, error: IronSourceError)
}

class LevelPlayNativeAd(@JvmField val c: LevelPlayNativeAdListener?)

class AdapterNativeAdData
