/*
 * Defers one of 30 fixed actions, chosen by caseId, carrying a target and one argument that run()
 * casts to the types the case expects. Each case then calls a static helper or does the work
 * inline. Cases 0 to 28 are matched explicitly, and every other caseId reaches the final branch.
 * The secondary constructor fixes caseId to 27. Cases 26, 27 and 28 rename the thread that runs
 * them, and that name stays on the thread after run() returns.
 */
package app.task

import android.adservices.topics.GetTopicsRequest
import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.StrictMode
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import binding.ListenerBox
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.u9
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.mediation.adapters.NimbusMediationAdapter
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinBidTokenCollectionListener
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.appodeal.ads.networking.LoadingError
import com.appodeal.ads.unified.UnifiedAd
import com.appodeal.ads.unified.UnifiedAdCallbackClickTrackListener
import com.appodeal.ads.utils.Log
import com.ironsource.ld
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity
import com.ironsource.yc
import com.unity3d.ads.IUnityAdsTokenListener
import com.unity3d.services.UnityAdsSDK
import components.DeferredProvider
import components.ProviderSet
import concurrent.PriorityThreadFactory
import concurrent.ResultFuture
import font.FontCallback
import inject.DeferredHandler
import inject.Provider
import loading.LoadFailureListener
import util.Holder

import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

import org.json.JSONObject

class TaskRunnable(
    val caseId: Int, val target: Any?, val argument: Any?) : Runnable {

    // Used for the load-abort task; the ad object is not needed to run it.
    constructor(holder: ListenerBox, adObject: com.appodeal.ads.H1?, error: LoadingError) :
        this(27, holder, error)

    override fun run() {
        when (caseId) {
            // Prefixes the argument with javascript: and loads it into target.c, so an argument of
            // foo() loads javascript:foo().
            0 -> (target as ld).c.loadUrl("javascript:${argument as String}")
            1 -> {
                (target as yc).c?.addView(target.d)
                (argument as TestSuiteActivity).container.addView(target.c)
            }
            // Runs the target to completion first, then, on the same thread, runs a JobRunnable
            // built from the latch with case 5.
            2 -> {
                (target as Runnable).run()
                JobRunnable(argument as CountDownLatch, 5).run()
            }
            // Passes the native ad itself as the source of the failure; nothing happens if its
            // listener c is null.
            3 -> (target as LevelPlayNativeAd).c?.onAdLoadFailed(
                target, argument as IronSourceError)
            4 -> (target as FontCallback).onTypefaceReady(argument as Typeface)
            5 -> {
                target as com.ironsource.sdk.controller.v_2
                argument as String
                target.V.a(com.ironsource.sdk.controller.m_2.b_2(argument, target.r()).a())
            }
            // Installs the provider once: check throws IllegalStateException when delegate is no
            // longer DeferredProvider.EMPTY. Under the target's lock, the waiting handler is taken
            // out and cleared while the provider becomes the delegate.
            6 -> {
                target as DeferredProvider
                argument as Provider
                val prev: DeferredHandler?

                check(target.delegate === DeferredProvider.EMPTY) {
                    "provide() can be called only once."
                }
                synchronized(target) {
                    prev = target.handler
                    target.handler = null
                    target.delegate = argument
                }

                // The former handler is called after the lock is released, so its code never runs
                // while holding the target's monitor.
                prev!!.handle(argument)
            }
            // While values is null, the provider is queued in pending. Once values exists, the
            // provider is resolved at once with get() and its result is added. Both paths hold the
            // target's lock.
            7 -> {
                target as ProviderSet
                argument as Provider
                synchronized(target) {
                    if (target.values == null) {
                        target.pending.add(argument)
                    } else {
                        target.values.add(argument.get())
                    }
                }
            }
            // Works as the body of a new thread: it sets the calling thread's priority and
            // StrictMode policy before running the wrapped task, so the task runs under both.
            8 -> {
                target as PriorityThreadFactory
                argument as Runnable
                android.os.Process.setThreadPriority(target.priority)

                val policy = target.threadPolicy
                if (policy != null) StrictMode.setThreadPolicy(policy)
                argument.run()
            }
            // Completes the future in argument.value with the callable's result or with the
            // exception it threw. Only Exception is caught, so an Error propagates and the future
            // is left unset.
            9 -> {
                target as Callable<*>
                argument as Holder
                try {
                    val result = target.call()
                    (argument.value as ResultFuture).setResult(result)
                } catch (e: Exception) {
                    (argument.value as ResultFuture).setException(e)
                }
            }
            10 -> AppLovinAdServiceImpl.a(target as AppLovinAdServiceImpl, argument as u9)
            11 -> com.applovin.impl.sdk.g_2.j(target as com.applovin.impl.sdk.g_2, argument as View)
            12 -> com.applovin.impl.sdk.j.d(target as com.applovin.impl.sdk.j, argument as Activity)
            13 -> com.applovin.impl.sdk.j.c(target as com.applovin.impl.sdk.j, argument as String)
            14 -> com.applovin.impl.sdk.k_2.t(
                target as com.applovin.impl.sdk.k_2, argument as AppLovinSdkInitializationConfiguration)
            15 -> com.applovin.impl.sdk.l_2.a(
                target as com.applovin.impl.sdk.l_2, argument as AppLovinBidTokenCollectionListener)
            16 -> com.applovin.impl.sdk.m_2.a(
                target as com.applovin.impl.sdk.m_2, argument as AppLovinBidTokenCollectionListener)
            17 -> com.applovin.impl.sdk.nativeAd.b_2.e(
                target as com.applovin.impl.sdk.nativeAd.b_2, argument as AppLovinNativeAdImpl)
            18 -> com.applovin.impl.sdk.q_2.a(target as com.applovin.impl.sdk.q_2, argument as Long?)
            19 -> ImageViewUtils.b(target as ImageView, argument as Bitmap)
            20 -> com.applovin.impl.sdk.w_2.e(target as com.applovin.impl.sdk.w_2, argument as GetTopicsRequest)
            21 -> com.applovin.impl.sdk.w_2.c(target as com.applovin.impl.sdk.w_2, argument as String)
            22 -> com.applovin.impl.sdk.w_2.d(target as com.applovin.impl.sdk.w_2, argument as List<*>)
            23 -> AppLovinAdapterAdViewListener.a(target as AppLovinAdapterAdViewListener, argument as AppLovinAd)
            24 -> NimbusMediationAdapter.NimbusAdapterAdViewListener.a(
                target as NimbusMediationAdapter.NimbusAdapterAdViewListener, argument as AppLovinAd)
            // Must run on a thread with a Looper, since Toast.makeText needs one.
            25 -> Toast.makeText(target as Context, argument as String, Toast.LENGTH_SHORT).show()
            // Hides the current ad view in order: drops any pending callback, tells the unified ad
            // it is hidden, sets the view GONE, cancels the animator, then calls U_2.k. Any
            // Exception is logged and the remaining steps are skipped.
            26 -> {
                target as com.appodeal.ads.U_2
                argument as com.appodeal.ads.a2_2
                try {
                    Thread.currentThread().name = "ApdViewRendererUnrender"
                    val view = target.b.get()
                    // When target.b yields no view, only a debug line is logged.
                    if (view == null) {
                        Log.debug("ViewAdRenderer", "UnRender", "skip: no current ad view")
                    } else {
                        // Removing the pending callback from U_2.l and clearing h stops it from
                        // running later.
                        val pendingCallback = target.h
                        if (pendingCallback != null) {
                            com.appodeal.ads.U_2.l.removeCallbacks(pendingCallback)
                            target.h = null
                        }
                        // onHide is called only when the ad object, its renderer and the unified
                        // ad are all non-null. A renderer that is not a z_2 throws
                        // ClassCastException, which the catch logs.
                        val adObject: com.appodeal.ads.H1? = argument.v as com.appodeal.ads.m0_2?
                        if (adObject != null) {
                            val renderer = adObject.r
                            if (renderer != null) {
                                val unifiedAd: UnifiedAd? = (renderer as com.appodeal.ads.z_2).f
                                unifiedAd?.onHide()
                            }
                        }
                        view.visibility = View.GONE
                        val animatorRef = target.g
                        // The animator is cancelled only if the reference still holds one.
                        if (animatorRef != null && animatorRef.get() != null) {
                            (animatorRef.get() as Animator).cancel()
                        }
                        com.appodeal.ads.U_2.k(true, true, view)
                    }
                } catch (e: Exception) {
                    Log.log(e)
                }
            }
            27 -> {
                target as ListenerBox
                Thread.currentThread().name = "ApdAdObjectLoadAbort"
                (target.listener as LoadFailureListener).onLoadFailed(argument as LoadingError)
            }
            // Reports a successful click-track response to the listener in the holder; a null
            // listener is skipped.
            28 -> {
                target as Holder
                Thread.currentThread().name = "ApdClickRequestSuccess"
                (target.value as UnifiedAdCallbackClickTrackListener?)?.onTrackSuccess(argument as JSONObject)
            }
            else -> UnityAdsSDK.a(target as IUnityAdsTokenListener, argument as String)
        }
    }
}
