/*
 * Keeps isAttached matching a view's window attachment. The flag is seeded from the view at
 * construction and refreshed through update on each attach-state change.
 */
package attach

import android.view.View

import app.listeners.AttachStateDispatcher

/**
 * Follows whether a view is attached to a window.
 */
class AttachObserver(val view: View) {

    var isAttached = view.isAttachedToWindow
        private set

    init {
        view.addOnAttachStateChangeListener(AttachStateDispatcher(this, 5))
    }

    // Runs on each attach and detach, which alternate; during detach the view still reports itself
    // attached, so the state flips while the view is in a window.
    fun update() {
        // On attach: true && !false gives true. On detach, with the view still reported attached:
        // true && !true gives false.
        isAttached = view.isAttachedToWindow && !isAttached
    }
}
