/*
 * Two popup records. Each holds a global-layout listener and the tree observer it was registered
 * on, so the listener can later be removed from that same observer.
 */
package menu

import android.view.ViewTreeObserver

/**
 * A popup that follows its anchor's layout through layoutListener on treeObserver; detaching the
 * anchor (AttachStateDispatcher kind 6) removes the listener.
 */
class CascadingPopup(val layoutListener: ViewTreeObserver.OnGlobalLayoutListener) {

    var treeObserver: ViewTreeObserver? = null
}

/**
 * The one-level popup; AttachStateDispatcher kinds above 6 clean it up.
 */
class StandardPopup(val layoutListener: ViewTreeObserver.OnGlobalLayoutListener) {

    var treeObserver: ViewTreeObserver? = null
}
