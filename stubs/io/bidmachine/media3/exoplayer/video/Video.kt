// Stand-in for the bidding SDK's video frame timing and video renderer events.
package io.bidmachine.media3.exoplayer.video

import android.view.Display

import com.appodeal.ads.logCall

import io.bidmachine.media3.common.Format
import io.bidmachine.media3.exoplayer.DecoderReuseEvaluation

class VideoFrameReleaseHelper {
    var display: Display? = null
        private set

    companion object {
        /**
         * Only stores the display, where media3's helper reads its refresh rate to set vsync
         * timing.
         */
        fun onDisplayChanged(helper: VideoFrameReleaseHelper, display: Display?) {
            helper.display = display
        }
    }

    class DisplayHelper {
        fun interface Listener {
            fun onDefaultDisplayChanged(display: Display?)
        }
    }
}

interface VideoRendererEventListener {
    class EventDispatcher {
        companion object {
            fun b(dispatcher: EventDispatcher, format: Format, evaluation: DecoderReuseEvaluation) =
                logCall("VideoRendererEventListener.EventDispatcher", "b", dispatcher, format, evaluation)
        }
    }
}
