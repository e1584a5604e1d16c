// Stand-in for the ad SDK's internal classes in com.appodeal.ads that this project calls; the SDK
// itself is not rebuilt.
package com.appodeal.ads

import android.animation.Animator
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View

import com.appodeal.ads.unified.UnifiedAd

import java.lang.ref.WeakReference

/**
 * Writes one debug line naming a stand-in's class, method and arguments, so a run shows the call.
 */
fun logCall(owner: String, method: String, vararg args: Any?) {
    Log.d(owner, "$method(${args.joinToString()})")
}

class CallbackDialog(val clickAction: () -> Unit)

open class H1(@JvmField var r: Any? = null)

@Suppress("ClassName")
class m0_2(renderer: Any?) : H1(renderer)

@Suppress("ClassName")
class z_2(@JvmField var f: UnifiedAd?)

@Suppress("ClassName")
class a2_2(@JvmField var v: Any?)

@Suppress("ClassName")
class U_2(view: View?) {
    @JvmField var b: WeakReference<View?> = WeakReference(view)
    @JvmField var h: Runnable? = null
    @JvmField var g: WeakReference<Animator>? = null

    companion object {
        @JvmField val l = Handler(Looper.getMainLooper())

        fun k(hidden: Boolean, animate: Boolean, view: View) = logCall("U_2", "k", hidden, animate, view)
    }
}
