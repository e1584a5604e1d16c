// Stand-in for the native ad adapter's shimmer view: a frame whose shimmer animator is public.
package com.appodeal.ads.adapters.admobnative.view

import android.animation.ValueAnimator
import android.content.Context
import android.widget.FrameLayout

class ShimmerFrameLayout(context: Context) : FrameLayout(context) {
    val shimmerAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply { repeatCount = ValueAnimator.INFINITE }
}
