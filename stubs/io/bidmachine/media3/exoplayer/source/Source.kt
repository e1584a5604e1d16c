// Stand-in for the bidding SDK's media sources; the factories build from what they are handed.
package io.bidmachine.media3.exoplayer.source

import com.appodeal.ads.logCall

import io.bidmachine.media3.exoplayer.analytics.PlayerId
import io.bidmachine.media3.extractor.ExtractorsFactory

class MediaLoadData

interface MediaSource {
    class MediaPeriodId
}

interface MediaSourceEventListener {
    class EventDispatcher {
        companion object {
            fun d(dispatcher: EventDispatcher, listener: MediaSourceEventListener, data: MediaLoadData) =
                logCall("MediaSourceEventListener.EventDispatcher", "d", dispatcher, listener, data)
        }
    }
}

class ProgressiveMediaExtractor(val extractorsFactory: ExtractorsFactory, val playerId: PlayerId) {
    fun interface Factory {
        fun createProgressiveMediaExtractor(playerId: PlayerId): ProgressiveMediaExtractor
    }
}

class ProgressiveMediaSource {
    class Factory {
        companion object {
            /**
             * Keeps playerId, unlike media3's progressive factory, whose default extractor is
             * built from the extractors factory alone.
             */
            fun createExtractor(extractorsFactory: ExtractorsFactory, playerId: PlayerId) =
                ProgressiveMediaExtractor(extractorsFactory, playerId)
        }
    }
}
