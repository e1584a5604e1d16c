/*
 * Reports how the emoji font load ended: a typeface on success, or a possibly null cause on
 * failure.
 */
package emoji

import android.graphics.Typeface

/**
 * Hears how loading the emoji font ended.
 */
interface LoaderCallback {

    fun onLoaded(typeface: Typeface)

    fun onFailed(throwable: Throwable?)
}
