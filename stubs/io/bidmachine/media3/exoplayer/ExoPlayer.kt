// Stand-in for the bidding SDK's player internals: each notify call reaches the listener it is
// handed; the rest write a debug line.
package io.bidmachine.media3.exoplayer

import android.util.Pair

import com.appodeal.ads.logCall

import io.bidmachine.media3.common.AudioAttributes
import io.bidmachine.media3.common.DeviceInfo
import io.bidmachine.media3.common.Metadata
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.TrackSelectionParameters
import io.bidmachine.media3.common.VideoSize
import io.bidmachine.media3.common.text.CueGroup
import io.bidmachine.media3.exoplayer.source.MediaSource

import source.PeriodInfo

class DecoderReuseEvaluation

class PlayerEventHelper {
    companion object {
        fun notifyTrackSelectionParameters(parameters: TrackSelectionParameters, listener: Player.Listener) =
            listener.onTrackSelectionParametersChanged(parameters)

        fun notifyAudioAttributes(attributes: AudioAttributes, listener: Player.Listener) = listener.onAudioAttributesChanged(attributes)
    }
}

class PlayerImpl {
    companion object {
        fun notifyDeviceInfo(info: DeviceInfo, listener: Player.Listener) = listener.onDeviceInfoChanged(info)
        fun notifyCues(cues: CueGroup, listener: Player.Listener) = listener.onCues(cues)
        fun notifyMediaMetadata(player: PlayerImpl, listener: Player.Listener) = listener.onMediaMetadataChanged(player)
        fun notifyMetadata(metadata: Metadata, listener: Player.Listener) = listener.onMetadata(metadata)
        fun notifyVideoSize(size: VideoSize, listener: Player.Listener) = listener.onVideoSizeChanged(size)
        fun notifyCueList(cues: List<*>, listener: Player.Listener) = listener.onCues(cues)
    }
}

@Suppress("ClassName")
class Q_2 {
    companion object {
        fun a(owner: Q_2, period: PeriodInfo, id: MediaSource.MediaPeriodId) = logCall("Q_2", "a", owner, period, id)
    }
}

@Suppress("ClassName")
class X_2 {
    companion object {
        fun b(owner: X_2, pair: Pair<*, *>, error: Exception) = logCall("X_2", "b", owner, pair, error)
    }
}
