/*
 * Exercises AttachStateDispatcher, which sends a view's attach and detach events to one of several
 * targets chosen by an integer kind. It also tests a drawable's progress updates. Each test
 * attaches and detaches views in a real activity window and then reads back the target's state.
 * Between them the tests cover accessibility listeners, first-draw hooks, visibility tracking, a
 * shimmer animator and popup layout listeners.
 */
package app.listeners

import android.app.Activity
import android.view.*
import attach.AttachObserver
import compat.TouchExplorationListener
import com.appodeal.ads.adapters.admobnative.view.ShimmerFrameLayout
import com.appodeal.ads.utils.VisibilityTracker
import drawable.*
import io.sentry.android.core.internal.util.FirstDrawListener
import menu.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AttachAndAnimationTest {
    /**
     * Builds a fresh activity and returns its decor view, so each call gives a separate window
     * with its own tree observer.
     */
    private fun root() = Robolectric.buildActivity(Activity::class.java).setup().get().window.decorView as ViewGroup
    private val r = root()

    @Test
    fun touchListenerWhileAttached() {
        val c = EndIconContainer(r.context)
        val heard = mutableListOf<Boolean>()
        c.touchExplorationListener = object : TouchExplorationListener {
            override fun onTouchExplorationStateChanged(enabled: Boolean) { heard += enabled }
        }
        val am = shadowOf(c.accessibilityManager)
        r.addView(c)
        // Only the change made while attached is heard. The listener is active only between attach
        // and detach, so the later true never arrives.
        am.setTouchExplorationEnabled(false)
        r.removeView(c)
        am.setTouchExplorationEnabled(true)
        assertEquals(listOf(false), heard)
    }

    @Test
    fun attachHooks() {
        var insets = 0
        val v = object : View(r.context) { override fun requestApplyInsets() { insets++ } }
        val fd = FirstDrawListener()
        val o = AttachObserver(v)
        val t = VisibilityTracker()
        val s = ShimmerFrameLayout(r.context).apply { shimmerAnimator.start() }
        // Kinds 4, 3, 2 and 1 send the same view's events to the insets request, the first-draw
        // listener, the visibility tracker and the shimmer animator.
        for ((x, k) in listOf(v to 4, fd to 3, t to 2, s to 1)) v.addOnAttachStateChangeListener(AttachStateDispatcher(x, k))
        r.addView(v)
        val first = v.viewTreeObserver
        assertTrue(o.isAttached && t.isTracking)
        r.removeView(v)
        assertFalse(o.isAttached || t.isTracking)
        assertTrue(s.shimmerAnimator.isPaused)
        // Reattaching into a second window resumes the shimmer. The first-draw listener stays on
        // the observer taken at the first attach, so only a draw on that observer marks it drawn.
        val other = root().apply { addView(v) }
        assertFalse(s.shimmerAnimator.isPaused)
        other.viewTreeObserver.dispatchOnDraw()
        assertFalse(fd.drawn)
        first.dispatchOnDraw()
        assertTrue(fd.drawn)
        // Across both attaches the override sees exactly one insets request.
        assertEquals(1, insets)
    }

    @Test
    fun popupsDropLayoutListenerOnce() {
        // Kind 6 gets the live observer and kind 7 the one read before attach. The first detach
        // drops the layout listener; it is added back, and a second detach leaves it in place, so
        // one layout pass counts exactly once.
        for (kind in 6..7) {
            var n = 0
            val l = ViewTreeObserver.OnGlobalLayoutListener { n++ }
            val v = View(r.context)
            val dead = v.viewTreeObserver
            r.addView(v)
            val live = v.viewTreeObserver.apply { addOnGlobalLayoutListener(l) }
            val p: Any = if (kind == 6) CascadingPopup(l).apply { treeObserver = live } else StandardPopup(l).apply { treeObserver = dead }
            v.addOnAttachStateChangeListener(AttachStateDispatcher(p, kind))
            r.removeView(v)
            live.addOnGlobalLayoutListener(l)
            r.addView(v)
            r.removeView(v)
            live.dispatchOnGlobalLayout()
            assertEquals(1, n)
        }
    }

    @Test
    fun drawableProgress() {
        val d = AnimatedDrawable().apply { rootLayer = CompositionLayer() }
        // With async updates off, the change sets the layer to 0.5 without invalidating. Once
        // async is enabled, a new fraction only invalidates and leaves the layer at 0.5.
        d.animator.setCurrentFraction(0.5f)
        assertFalse(shadowOf(d).wasInvalidated())
        d.asyncUpdateMode = AsyncUpdateMode.ENABLED
        d.animator.setCurrentFraction(0.8f)
        assertTrue(shadowOf(d).wasInvalidated())
        assertEquals(0.5f, d.rootLayer!!.progress)
    }
}
