/*
 * Gives touch-exploration listeners a no-op default, and wraps the platform's add and remove calls
 * so that only such listeners are passed.
 */
package compat

import android.view.accessibility.AccessibilityManager

/**
 * Hears when touch exploration is turned on or off; it does nothing unless its owner overrides it.
 */
interface TouchExplorationListener : AccessibilityManager.TouchExplorationStateChangeListener {

    override fun onTouchExplorationStateChanged(enabled: Boolean) = Unit
}

object AccessibilityManagerHelper {

    /**
     * This returns the platform's result. Each add needs a remove with the same listener instance,
     * or the manager keeps holding it.
     */
    fun addTouchExplorationListener(manager: AccessibilityManager, listener: TouchExplorationListener): Boolean =
        manager.addTouchExplorationStateChangeListener(listener)

    fun removeTouchExplorationListener(manager: AccessibilityManager, listener: TouchExplorationListener): Boolean =
        manager.removeTouchExplorationStateChangeListener(listener)
}
