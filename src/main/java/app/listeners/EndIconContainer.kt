/*
 * A FrameLayout for a text field's end icon. It keeps the accessibility manager and
 * touch-exploration listener that its attach-state dispatcher works with.
 */
package app.listeners

import android.content.Context
import android.view.accessibility.AccessibilityManager
import android.widget.FrameLayout

import compat.TouchExplorationListener

/**
 * Holds a text field's end icon. Its owner sets the touch-exploration listener, which is
 * registered only while the container is attached.
 */
class EndIconContainer(context: Context) : FrameLayout(context) {

    var touchExplorationListener: TouchExplorationListener? = null

    /**
     * This is null when the system service is unavailable, so anything registering the listener
     * must check it first.
     */
    val accessibilityManager: AccessibilityManager? =
        context.getSystemService(AccessibilityManager::class.java)

    init {
        // The dispatcher is registered in init, so every attach and detach of this container, from
        // the first, reaches it with kind 0.
        addOnAttachStateChangeListener(AttachStateDispatcher(this, 0))
    }
}
