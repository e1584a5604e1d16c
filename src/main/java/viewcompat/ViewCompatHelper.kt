/*
 * Wraps view calls in small helpers and defines a builder for content handed to a view.
 * ContentInfoBuilderCompat is the builder for releases before API 31. Its setters only store
 * values, and build hands back the builder itself. performReceiveContent passes only a platform
 * ContentInfo to the view; anything else, including that builder, comes back unchanged as untaken.
 */
package viewcompat

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo
import android.view.View

interface ContentInfoBuilder {

    fun setLinkUri(uri: Uri?)

    fun setExtras(extras: Bundle?)

    fun build(): Any
}

/**
 * Content for a view on releases before API 31, which have no platform ContentInfo.
 */
class ContentInfoBuilderCompat : ContentInfoBuilder {

    var clip: ClipData? = null
    var source = 0
    var link: Uri? = null
    var bundle: Bundle? = null

    override fun setLinkUri(uri: Uri?) {
        link = uri
    }

    override fun setExtras(extras: Bundle?) {
        bundle = extras
    }

    /**
     * Returns the receiver itself, so a caller reads clip, source, link and bundle directly from
     * the built object.
     */
    override fun build(): Any = this
}

object ViewCompatHelper {

    /**
     * Returns what the view did not take, or null when it took everything. Before API 31 a view
     * has no content receiver, so it takes nothing.
     */
    fun performReceiveContent(view: View, payload: Any): Any? =
        if (payload is ContentInfo) view.performReceiveContent(payload) else payload
}

object ViewAttachHelper {

    fun isAttachedToWindow(view: View): Boolean = view.isAttachedToWindow
}

object ViewInsetsHelper {

    fun requestApplyInsets(view: View) = view.requestApplyInsets()
}
