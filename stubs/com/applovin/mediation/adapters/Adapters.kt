// Stand-in for the ad SDK's banner adapter listeners.
package com.applovin.mediation.adapters

import com.applovin.sdk.AppLovinAd
import com.appodeal.ads.logCall

class AppLovinAdapterAdViewListener {
    companion object {
        fun a(listener: AppLovinAdapterAdViewListener, ad: AppLovinAd) = logCall("AppLovinAdapterAdViewListener", "a", listener, ad)
    }
}

class NimbusMediationAdapter {
    class NimbusAdapterAdViewListener {
        companion object {
            fun a(listener: NimbusAdapterAdViewListener, ad: AppLovinAd) = logCall("NimbusAdapterAdViewListener", "a", listener, ad)
        }
    }
}
