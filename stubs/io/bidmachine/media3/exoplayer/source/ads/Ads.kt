// Stand-in for the bidding SDK's ad insertion sources.
package io.bidmachine.media3.exoplayer.source.ads

import com.appodeal.ads.logCall

import io.bidmachine.media3.common.Timeline
import io.bidmachine.media3.exoplayer.source.MediaSource

import source.TimelineSource

import java.io.IOException

class ServerSideAdInsertionMediaSource {
    companion object {
        fun a(source: ServerSideAdInsertionMediaSource, timelineSource: TimelineSource, timeline: Timeline) =
            logCall("ServerSideAdInsertionMediaSource", "a", source, timelineSource, timeline)
    }
}

@Suppress("ClassName")
class d_2 {
    companion object {
        fun b(owner: d_2, id: MediaSource.MediaPeriodId, error: IOException) = logCall("ads.d_2", "b", owner, id, error)
    }
}
