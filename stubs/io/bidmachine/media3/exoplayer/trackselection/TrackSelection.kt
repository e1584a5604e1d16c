// Stand-in for the bidding SDK's track selections; the factory builds from the definition.
package io.bidmachine.media3.exoplayer.trackselection

interface ExoTrackSelection {
    class Definition
}

class RandomTrackSelection(val definition: ExoTrackSelection.Definition) : ExoTrackSelection {
    class Factory {
        companion object {
            fun createSelection(factory: Factory, definition: ExoTrackSelection.Definition): ExoTrackSelection =
                RandomTrackSelection(definition)
        }
    }
}

class TrackSelectionUtil {
    fun interface AdaptiveTrackSelectionFactory {
        fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition): ExoTrackSelection
    }
}
