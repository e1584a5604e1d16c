/*
 * Routes a view's attach and detach events to an owner picked by kind, mostly pairing setup on
 * attach with teardown on detach. Examples are adding and removing a touch-exploration listener,
 * and resuming and pausing a shimmer animator. Kind 3 removes this listener on attach and on
 * detach, and kind 4 removes it on attach. Kind 6 and any higher kind remove it on detach, after
 * taking a popup's layout listener off the tree observer. Kind 5 refreshes its observer on both
 * events.
 */
package app.listeners

import android.view.View

import attach.AttachObserver

import com.appodeal.ads.adapters.admobnative.view.ShimmerFrameLayout
import com.appodeal.ads.utils.VisibilityTracker

import compat.AccessibilityManagerHelper

import io.sentry.android.core.internal.util.FirstDrawListener

import menu.CascadingPopup
import menu.StandardPopup

import viewcompat.ViewAttachHelper
import viewcompat.ViewInsetsHelper

class AttachStateDispatcher(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
        when (kind) {
            0 -> (target as EndIconContainer).run {
                // The listener is added only when both it and the manager are set and the
                // container itself reports being attached.
                if (touchExplorationListener != null && accessibilityManager != null && ViewAttachHelper.isAttachedToWindow(this)) {
                    AccessibilityManagerHelper.addTouchExplorationListener(accessibilityManager!!, touchExplorationListener!!)
                }
            }

            1 -> (target as ShimmerFrameLayout).run {
                if (shimmerAnimator.isPaused()) {
                    shimmerAnimator.resume()
                }
            }

            2 -> Unit

            3 -> {
                // The draw listener is added on the first attach, then this listener unregisters
                // itself so a later re-attach does not add it again.
                view.viewTreeObserver.addOnDrawListener(target as FirstDrawListener)
                view.removeOnAttachStateChangeListener(this)
            }

            4 -> {
                val v = target as View
                // Unregistering before the insets request makes the request one-shot, tied to the
                // first attach only.
                v.removeOnAttachStateChangeListener(this)
                ViewInsetsHelper.requestApplyInsets(v)
            }

            5 -> (target as AttachObserver).update()

            else -> Unit
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
        when (kind) {
            0 -> (target as EndIconContainer).run {
                if (touchExplorationListener != null && accessibilityManager != null) {
                    AccessibilityManagerHelper.removeTouchExplorationListener(accessibilityManager!!, touchExplorationListener!!)
                }
            }

            // Pausing only a running animator keeps an idle shimmer from being marked paused,
            // which would otherwise let the resume branch restart it on the next attach.
            1 -> (target as ShimmerFrameLayout).run {
                if (shimmerAnimator.isRunning()) {
                    shimmerAnimator.pause()
                }
            }

            // Kind 2 acts only on detach. Its attach branch is a no-op.
            2 -> (target as VisibilityTracker).stopTracking()

            3 -> {
                view.removeOnAttachStateChangeListener(this)
            }

            4 -> Unit

            5 -> (target as AttachObserver).update()

            6 -> (target as CascadingPopup).run {
                (treeObserver?.let {
                    if (!it.isAlive) {
                        treeObserver = view.viewTreeObserver
                    }
                    treeObserver
                })?.removeGlobalOnLayoutListener(layoutListener)
                view.removeOnAttachStateChangeListener(this@AttachStateDispatcher)
            }

            else -> (target as StandardPopup).run {
                (treeObserver?.let {
                    if (!it.isAlive) {
                        treeObserver = view.viewTreeObserver
                    }
                    treeObserver
                })?.removeGlobalOnLayoutListener(layoutListener)
                view.removeOnAttachStateChangeListener(this@AttachStateDispatcher)
            }
        }
    }
}
