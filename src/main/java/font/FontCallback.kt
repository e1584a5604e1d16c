/*
 * A single-method callback, usable as a lambda, for a ready typeface.
 */
package font

import android.graphics.Typeface

/**
 * Hears that a requested font is ready.
 */
fun interface FontCallback {

    fun onTypefaceReady(typeface: Typeface)
}
