// Stand-in for the bidding SDK's media player views: each click or tick writes a debug line.
package io.bidmachine.media3.ui

import android.animation.ValueAnimator
import android.view.View

import com.appodeal.ads.logCall

class DefaultTimeBar {
    companion object {
        /**
         * Only logs the animated value, unlike media3's time bar, which sets the scrubber scale
         * from it and redraws.
         */
        fun onScrubberAnimationUpdate(bar: DefaultTimeBar, animation: ValueAnimator) =
            logCall("DefaultTimeBar", "onScrubberAnimationUpdate", bar, animation.animatedValue)
    }
}

class PlayerControlView {
    companion object {
        fun onControlClick(view: PlayerControlView, clicked: View?) = logCall("PlayerControlView", "onControlClick", view, clicked)
    }
}

class SettingsItemHolder {
    companion object {
        fun onItemClick(holder: SettingsItemHolder, clicked: View?) = logCall("SettingsItemHolder", "onItemClick", holder, clicked)
    }
}

class SubSettingsItemHolder {
    companion object {
        fun onItemClick(holder: SubSettingsItemHolder, clicked: View?) = logCall("SubSettingsItemHolder", "onItemClick", holder, clicked)
    }
}

class TrackItemAdapter {
    companion object {
        fun onItemClick(adapter: TrackItemAdapter, clicked: View?) = logCall("TrackItemAdapter", "onItemClick", adapter, clicked)
    }
}

class TrackSelectionListener {
    companion object {
        fun onItemClick(listener: TrackSelectionListener, clicked: View?) = logCall("TrackSelectionListener", "onItemClick", listener, clicked)
    }
}
