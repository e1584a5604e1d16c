/*
 * Wraps the platform InputContentInfo and forwards each getter to it. requestPermission asks the
 * platform to grant temporary access to the content URI.
 */
package inputcontent

import android.content.ClipDescription
import android.net.Uri
import android.view.inputmethod.InputContentInfo

/**
 * The platform's description of content that an input method commits.
 */
class InputContentInfoImpl(private val info: InputContentInfo) {

    fun getContentUri(): Uri = info.contentUri

    fun getDescription(): ClipDescription = info.description

    fun getLinkUri(): Uri? = info.linkUri

    fun getInputContentInfo(): InputContentInfo = info

    /**
     * Call this before reading the content URI, since access may be granted only through this
     * request.
     */
    fun requestPermission() = info.requestPermission()
}
