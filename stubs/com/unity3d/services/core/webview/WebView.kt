// Stand-in for the ad SDK's web bridge.
package com.unity3d.services.core.webview

import android.webkit.ValueCallback

import com.appodeal.ads.logCall

class WebView {
    companion object {
        fun a(webView: WebView, script: String, callback: ValueCallback<*>) = logCall("WebView", "a", webView, script, callback)
    }
}
