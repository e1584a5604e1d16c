// Stand-in for the crash-report SDK's first-draw hook: it notes that the first frame was drawn.
package io.sentry.android.core.internal.util

import android.view.ViewTreeObserver

class FirstDrawListener : ViewTreeObserver.OnDrawListener {
    var drawn = false
        private set

    /**
     * Only sets a flag, unlike Sentry's listener, which runs a callback once and removes itself.
     */
    override fun onDraw() {
        drawn = true
    }
}
