// Stand-in for the ad SDK's native ad and its view.
package com.applovin.mediation.nativeAds

import android.view.View

import com.appodeal.ads.logCall

class MaxNativeAd

class MaxNativeAdView {
    companion object {
        fun handleNativeAdClick(ad: MaxNativeAd, view: View?) = logCall("MaxNativeAdView", "handleNativeAdClick", ad, view)
    }
}
