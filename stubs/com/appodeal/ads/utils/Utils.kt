// Stand-in for the ad SDK's utils: its log and its visibility tracker.
package com.appodeal.ads.utils

object Log {
    fun debug(tag: String, action: String, message: String) {
        android.util.Log.d(tag, "$action: $message")
    }

    fun log(throwable: Throwable) {
        android.util.Log.w("Appodeal", throwable)
    }
}

class VisibilityTracker {
    var isTracking = true
        private set

    fun stopTracking() {
        isTracking = false
    }
}
