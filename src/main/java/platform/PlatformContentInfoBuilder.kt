/*
 * Adapts the platform ContentInfo.Builder to the ContentInfoBuilder interface. It forwards the
 * link URI and extras and returns the built ContentInfo typed as Any.
 */
package platform

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo

import viewcompat.ContentInfoBuilder

/**
 * Builds the platform ContentInfo (API 31+).
 */
class PlatformContentInfoBuilder(clip: ClipData, source: Int) : ContentInfoBuilder {

    private val builder = ContentInfo.Builder(clip, source)

    override fun setLinkUri(uri: Uri?) {
        builder.setLinkUri(uri)
    }

    override fun setExtras(extras: Bundle?) {
        builder.setExtras(extras)
    }

    override fun build(): Any = builder.build()
}
