/*
 * Routes each frame of a ValueAnimator to one of several owners, chosen by the kind fixed at
 * construction. The target is cast to the type that kind expects, so a mismatched pair throws
 * ClassCastException on the first frame rather than at construction.
 */
package app.listeners

import android.animation.ValueAnimator

import com.applovin.exoplayer2.ui.ControlsAnimationHelper
import com.appodeal.ads.adapters.admobnative.view.ShimmerFrameLayout

import drawable.AnimatedDrawable
import drawable.AsyncUpdateMode

import io.bidmachine.media3.ui.DefaultTimeBar

class AnimatorUpdateDispatcher(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val delegate: EndIconDelegate = target as AnimatedEndIconDelegate
                // The animator must produce Float values, for example an alpha fade from 0f to 1f.
                // Any other value type fails this cast.
                delegate.iconView.alpha = animation.animatedValue as Float
            }

            1 -> (target as AnimatedDrawable).run {
                // A null async mode counts as AUTOMATIC, so only an explicit ENABLED redraws
                // through invalidateSelf. Every other mode pushes the animator's progress straight
                // into the root layer, and does nothing when there is no root layer.
                val enabled = (asyncUpdateMode ?: AsyncUpdateMode.AUTOMATIC) == AsyncUpdateMode.ENABLED
                if (enabled) {
                    invalidateSelf()
                } else {
                    rootLayer?.setProgress(animator.currentProgress())
                }
            }

            2 -> ControlsAnimationHelper.applyAnimationUpdate(target as ControlsAnimationHelper, animation)

            3 -> (target as ShimmerFrameLayout).invalidate()

            else -> DefaultTimeBar.onScrubberAnimationUpdate(target as DefaultTimeBar, animation)
        }
    }
}
