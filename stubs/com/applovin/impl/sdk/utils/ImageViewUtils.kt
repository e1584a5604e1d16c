// Stand-in for the ad SDK's image helper: the bitmap is set on the image view.
package com.applovin.impl.sdk.utils

import android.graphics.Bitmap
import android.widget.ImageView

object ImageViewUtils {
    fun b(view: ImageView, bitmap: Bitmap) = view.setImageBitmap(bitmap)
}
