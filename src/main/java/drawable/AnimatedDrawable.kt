/*
 * Draws an animation's progress as a black fill whose opacity follows that progress. A
 * ProgressAnimator ticks from 0 to 1 and reports each frame, with this drawable, to
 * AnimatorUpdateDispatcher kind 1. The root layer stores the progress it is given, and draw scales
 * the drawable's alpha by that stored value.
 */
package drawable

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

import app.listeners.AnimatorUpdateDispatcher

enum class AsyncUpdateMode { AUTOMATIC, ENABLED, DISABLED }

/**
 * The layer at the root of an animation; it is drawn at the progress it was last given.
 */
class CompositionLayer {

    @JvmField
    var progress = 0f

    fun setProgress(value: Float) {
        progress = value
    }
}

/**
 * Runs from 0 to 1; its value is the animation's progress.
 */
class ProgressAnimator : ValueAnimator() {

    init {
        setFloatValues(0f, 1f)
    }

    /**
     * animatedValue is a Float here because the values were set with setFloatValues.
     */
    fun currentProgress(): Float = animatedValue as Float
}

/**
 * A drawable that plays an animation; each animator tick reaches AnimatorUpdateDispatcher kind 1.
 */
class AnimatedDrawable : Drawable() {

    var asyncUpdateMode: AsyncUpdateMode? = null

    var rootLayer: CompositionLayer? = null

    val animator = ProgressAnimator().apply {
        addUpdateListener(AnimatorUpdateDispatcher(this@AnimatedDrawable, 1))
    }

    private var drawAlpha = 255

    override fun draw(canvas: Canvas) {
        // Without a root layer, nothing is drawn.
        val layer = rootLayer ?: return
        // Alpha 255 at progress 0.5 draws with alpha 127, since toInt truncates 127.5.
        canvas.drawARGB((drawAlpha * layer.progress).toInt(), 0, 0, 0)
    }

    override fun setAlpha(alpha: Int) {
        drawAlpha = alpha
    }

    /**
     * Color filters are ignored.
     */
    override fun setColorFilter(colorFilter: ColorFilter?) = Unit

    /**
     * TRANSLUCENT because the fill is partly transparent for most of the progress range.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
