// Stand-in for the ad SDK's postback service.
package com.applovin.impl.sdk.network

import com.applovin.sdk.AppLovinPostbackListener
import com.appodeal.ads.logCall

@Suppress("ClassName")
class d_2

@Suppress("ClassName")
class b_2 {
    companion object {
        fun f(owner: b_2, postback: d_2, listener: AppLovinPostbackListener) = logCall("b_2", "f", owner, postback, listener)
    }
}
