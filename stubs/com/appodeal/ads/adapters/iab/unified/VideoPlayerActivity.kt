// Stand-in for the video ad adapter's player screen: only what the close click reads.
package com.appodeal.ads.adapters.iab.unified

import android.app.Activity
import android.widget.VideoView

class VideoPlayerActivity : Activity() {
    fun interface PlayerListener {
        fun onPlaybackClosed(position: Int, completed: Boolean)
    }

    var videoView: VideoView? = null
    var playerListener: PlayerListener? = null
}
