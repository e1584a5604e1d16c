// Stand-in for the bidding SDK's banner manager and the revenue callback of its show call.
package org.bidon.sdk.ads.banner

import com.appodeal.ads.logCall

import org.bidon.sdk.ads.Ad
import org.bidon.sdk.logs.analytic.AdValue

class BannerManager

@Suppress("ClassName")
class `BannerManager$showAd$1$1` {
    companion object {
        fun d(manager: BannerManager, ad: Ad, value: AdValue) = logCall("BannerManager", "showAd.d", manager, ad, value)
    }
}
