// Stand-in for the ad SDK's player controls animation.
package com.applovin.exoplayer2.ui

import android.animation.ValueAnimator

import com.appodeal.ads.logCall

class ControlsAnimationHelper {
    companion object {
        fun applyAnimationUpdate(helper: ControlsAnimationHelper, animation: ValueAnimator) =
            logCall("ControlsAnimationHelper", "applyAnimationUpdate", helper, animation.animatedValue)
    }
}
