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

    fun update() {
        isAttached = view.isAttachedToWindow
    }
}
