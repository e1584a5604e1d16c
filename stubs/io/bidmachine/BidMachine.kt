// Stand-in for the bidding SDK's ad formats and its analytics start.
package io.bidmachine

import android.content.Context

import com.appodeal.ads.logCall

import io.bidmachine.analytics.AnalyticsConfig
import io.bidmachine.analytics.InitializeListener

enum class AdsFormat { Banner, Interstitial, Rewarded }

@Suppress("ClassName")
class g0_2 {
    companion object {
        fun b(context: Context, config: AnalyticsConfig, listener: InitializeListener) = logCall("g0_2", "b", context, config, listener)
    }
}
