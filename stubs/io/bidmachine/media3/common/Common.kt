// Stand-in for the bidding SDK's media player values and its player listener: each notify call
// reaches the listener it is handed.
package io.bidmachine.media3.common

import io.bidmachine.media3.common.text.CueGroup
import io.bidmachine.media3.exoplayer.PlayerImpl

class AudioAttributes

class DeviceInfo

class FlagSet

class Metadata

class TrackSelectionParameters

class Tracks

class VideoSize

class Format

class Timeline

class Player {
    interface Listener {
        fun onTracksChanged(tracks: Tracks) = Unit
        fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) = Unit
        fun onAudioAttributesChanged(audioAttributes: AudioAttributes) = Unit
        fun onDeviceInfoChanged(deviceInfo: DeviceInfo) = Unit
        fun onCues(cueGroup: CueGroup) = Unit
        fun onCues(cues: List<*>) = Unit
        /**
         * Media3's onMediaMetadataChanged takes a MediaMetadata, and its onEvents takes a Player
         * and Player.Events; these take other types.
         */
        fun onMediaMetadataChanged(player: PlayerImpl) = Unit
        fun onMetadata(metadata: Metadata) = Unit
        fun onVideoSizeChanged(videoSize: VideoSize) = Unit
        fun onEvents(player: SimpleBasePlayer, events: FlagSet) = Unit
    }
}

class SimpleBasePlayer {
    companion object {
        fun notifyTracksChanged(tracks: Tracks, listener: Player.Listener) = listener.onTracksChanged(tracks)
        fun notifyEvents(player: SimpleBasePlayer, listener: Player.Listener, flags: FlagSet) = listener.onEvents(player, flags)
    }
}
