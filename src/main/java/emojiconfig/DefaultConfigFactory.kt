/*
 * Builds the emoji font setup. It finds a system-installed content provider that answers the
 * load-emoji-font intent and turns it into a FontRequest. The request names the provider's
 * authority and package, the font query, and the certificates of the provider package.
 * FontMetadataLoader later fetches the font with that request.
 */
@file:Suppress("DEPRECATION")

package emojiconfig

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.provider.FontRequest

import emojiloader.FontMetadataLoader
import emojiloader.MetadataLoader

/**
 * The emoji setup: the loader of the emoji font.
 */
class FontConfig(@JvmField val metadataLoader: MetadataLoader)

object DefaultConfigFactory {

    private const val ACTION_LOAD_EMOJI_FONT = "androidx.content.action.LOAD_EMOJI_FONT"

    private const val EMOJI_FONT_QUERY = "emojicompat-emoji-font"

    /**
     * Returns null when no system app provides the emoji font.
     */
    fun create(context: Context): FontConfig? {
        val packageManager = context.packageManager
        // Only providers belonging to system apps count. The first such provider in the package
        // manager's order is used.
        val provider = packageManager.queryIntentContentProviders(Intent(ACTION_LOAD_EMOJI_FONT), 0)
            .mapNotNull { it.providerInfo }
            .firstOrNull { it.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0 }
            ?: return null
        // Every signature of the provider's package goes into one certificate set, and that single
        // set is the list passed to FontRequest.
        val signatures = packageManager
            .getPackageInfo(provider.packageName, PackageManager.GET_SIGNATURES)
            .signatures.orEmpty().map { it.toByteArray() }
        val request = FontRequest(provider.authority, provider.packageName, EMOJI_FONT_QUERY, listOf(signatures))
        return FontConfig(FontMetadataLoader(context, request))
    }
}
