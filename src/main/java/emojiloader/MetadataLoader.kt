/*
 * Loads the emoji font off the calling thread. FontMetadataLoader posts a fetch from the font
 * provider to its executor, builds a Typeface from the result, and reports through a LoadCallback.
 * LoadCallback forwards to the caller and then shuts down the ThreadPoolExecutor, so after the
 * first report that executor accepts no new work. executor must be set before load is called.
 */
@file:Suppress("DEPRECATION")

package emojiloader

import android.content.Context
import android.graphics.Typeface
import android.provider.FontRequest
import android.provider.FontsContract

import emoji.LoaderCallback

import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor

interface MetadataLoader {

    fun load(callback: LoadCallback)
}

/**
 * Reports to the caller's callback, then shuts the executor the load ran on down.
 */
class LoadCallback(private val callback: LoaderCallback, private val executor: ThreadPoolExecutor) : LoaderCallback {

    override fun onLoaded(typeface: Typeface) {
        try {
            callback.onLoaded(typeface)
        } finally {
            // finally shuts the executor down even when the caller's callback throws.
            executor.shutdown()
        }
    }

    override fun onFailed(throwable: Throwable?) {
        try {
            callback.onFailed(throwable)
        } finally {
            executor.shutdown()
        }
    }
}

/**
 * Fetches the emoji font from its font provider on the executor it is given.
 */
class FontMetadataLoader(private val context: Context, private val request: FontRequest) : MetadataLoader {

    val lock = Any()

    var executor: Executor? = null

    override fun load(callback: LoadCallback) {
        // The executor is read under lock. If none is set, load throws IllegalStateException on
        // the caller's thread instead of reporting through the callback.
        val runOn = synchronized(lock) { executor } ?: throw IllegalStateException("No executor to load the font on")
        runOn.execute {
            try {
                val result = FontsContract.fetchFonts(context, null, request)
                // A non-OK status and a null Typeface from buildTypeface both end in onFailed with
                // the status code.
                val typeface = if (result.statusCode == FontsContract.FontFamilyResult.STATUS_OK) {
                    FontsContract.buildTypeface(context, null, result.fonts)
                } else {
                    null
                }
                if (typeface != null) {
                    callback.onLoaded(typeface)
                } else {
                    callback.onFailed(RuntimeException("Emoji font fetch failed, status ${result.statusCode}"))
                }
            } catch (e: Throwable) {
                // Exceptions thrown while fetching go to onFailed instead of escaping on the
                // executor thread.
                callback.onFailed(e)
            }
        }
    }
}
