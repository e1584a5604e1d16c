// Stand-in for the ad SDK's internal classes that this project calls.
package com.ironsource

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import com.appodeal.ads.logCall
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData

import java.io.InputStream

/** A config the SDK's factory makes. */
class lc

/** Opens the stream behind a URL. */
@Suppress("ClassName")
interface m2_2 {
    fun a(url: String): InputStream
}

/** c is the web view its scripts run in. */
class ld(@JvmField val c: WebView)

/** c is a container that d is shown in. */
class yc(@JvmField val c: ViewGroup?, @JvmField val d: View)

class ma {
    fun G(data: AdapterNativeAdData, binder: AdapterNativeAdViewBinder) = logCall("ma", "G", data, binder)
}
