// Stand-in for the bidding SDK's audio renderer events.
package io.bidmachine.media3.exoplayer.audio

import com.appodeal.ads.logCall

import io.bidmachine.media3.common.Format
import io.bidmachine.media3.exoplayer.DecoderReuseEvaluation

interface AudioRendererEventListener {
    class EventDispatcher {
        companion object {
            fun c(dispatcher: EventDispatcher, format: Format, evaluation: DecoderReuseEvaluation) =
                logCall("AudioRendererEventListener.EventDispatcher", "c", dispatcher, format, evaluation)
        }
    }
}
