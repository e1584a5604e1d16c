// Stand-in for the ad SDK's internal native ad types.
package com.applovin.impl.sdk.nativeAd

import com.appodeal.ads.logCall

class AppLovinNativeAdImpl

@Suppress("ClassName")
class b_2 {
    companion object {
        fun e(owner: b_2, ad: AppLovinNativeAdImpl) = logCall("b_2", "e", owner, ad)
    }
}
