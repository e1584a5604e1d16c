/*
 * Defers one of 25 fixed actions, chosen by caseId, until run() is called, carrying the target and
 * up to two arguments that action needs. run() casts each stored object to the type its case
 * expects, then either calls a static helper or does the work inline. A caseId paired with objects
 * of the wrong types therefore fails with ClassCastException when run, not when built. Cases 0 to
 * 23 are matched explicitly, and every other caseId, negative ones included, reaches the final
 * branch. No state changes between runs, so one instance may be run more than once.
 */
package app.task

import android.app.Activity
import android.content.Context
import android.util.Pair
import android.view.View
import android.webkit.ValueCallback

import com.applovin.sdk.AppLovinPostbackListener
import com.appodeal.ads.networking.LoadingError
import com.facebook.ads.AudienceNetworkAds
import com.ironsource.ma
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.unity3d.services.core.properties.SdkProperties
import com.unity3d.services.core.webview.WebView
import emoji.LoaderCallback
import emojiconfig.DefaultConfigFactory
import emojiloader.FontMetadataLoader
import emojiloader.LoadCallback

import io.bidmachine.AdsFormat
import io.bidmachine.analytics.AnalyticsConfig
import io.bidmachine.analytics.InitializeListener
import io.bidmachine.media3.common.Format
import io.bidmachine.media3.common.Timeline
import io.bidmachine.media3.common.util.Util
import io.bidmachine.media3.exoplayer.DecoderReuseEvaluation
import io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener
import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener
import io.bidmachine.media3.exoplayer.source.MediaLoadData
import io.bidmachine.media3.exoplayer.source.MediaSource
import io.bidmachine.media3.exoplayer.source.MediaSourceEventListener
import io.bidmachine.media3.exoplayer.source.ads.ServerSideAdInsertionMediaSource
import io.bidmachine.media3.exoplayer.video.VideoRendererEventListener
import playback.EventReceiver
import playback.PlaybackEvent
import playback.TaskHandler
import source.PeriodInfo
import source.TimelineSource
import transition.AnimationInfo
import transition.EffectsController
import transition.Operation
import transition.ViewStates

import java.io.IOException
import java.util.concurrent.ThreadPoolExecutor

import org.bidon.sdk.ads.Ad
import org.bidon.sdk.ads.banner.BannerManager
import org.bidon.sdk.ads.banner.`BannerManager$showAd$1$1`
import org.bidon.sdk.logs.analytic.AdValue

/**
 * target, argument1 and argument2 have no fixed type and are read only through the casts in run(),
 * so their meaning differs per case.
 */
class ActionRunnable(
    val caseId: Int,
    val target: Any?,
    val argument1: Any?,
    val argument2: Any?
) : Runnable {

    override fun run() {
        when (caseId) {
            0 -> (target as ma).G(
                argument1 as AdapterNativeAdData,
                argument2 as AdapterNativeAdViewBinder)
            1 -> com.applovin.impl.sdk.network.b_2.f(
                target as com.applovin.impl.sdk.network.b_2,
                argument1 as com.applovin.impl.sdk.network.d_2,
                argument2 as AppLovinPostbackListener)
            // Settles every waiting listener with one outcome. When target.c is true each listener
            // gets onInitializationFinished, otherwise each gets onInitializationFailed with the
            // same error, so with three listeners and c false all three see that error. The
            // callbacks run before, and outside, the lock below.
            2 -> {
                target as com.appodeal.ads.adapters.bidmachine.c_2
                val listeners = argument1 as List<com.appodeal.ads.adapters.bidmachine.b_2>
                val error = argument2 as LoadingError
                for (listener in listeners) {
                    if (target.c) {
                        listener.onInitializationFinished()
                        continue
                    }
                    listener.onInitializationFailed(error)
                }
                // Removal is guarded by the class object's monitor, shared by any other code that
                // locks that class. Only the listeners just notified are removed, so a different
                // listener added to target.a in the meantime stays.
                synchronized(com.appodeal.ads.adapters.bidmachine.c_2::class.java) {
                    target.a.removeAll(listeners)
                }
            }
            // Same pattern as case 2, but the result's isSuccess picks b() for every listener, or
            // a() for every listener.
            3 -> {
                target as com.appodeal.ads.adapters.meta.d_2
                val listeners = argument1 as List<com.appodeal.ads.adapters.meta.c_2>
                val result = argument2 as AudienceNetworkAds.InitResult
                for (listener in listeners) {
                    if (result.isSuccess) {
                        listener.b()
                        continue
                    }
                    listener.a()
                }
                synchronized(com.appodeal.ads.adapters.meta.d_2::class.java) {
                    target.a.removeAll(listeners)
                }
            }
            4 -> LoadOperationState.b(
                target as LoadOperationState,
                argument1 as UnityAds.UnityAdsLoadError, argument2 as String
            )
            5 -> SdkProperties.a(
                target as IUnityAdsInitializationListener,
                argument1 as UnityAds.UnityAdsInitializationError, argument2 as String
            )
            6 -> WebView.a(target as WebView, argument1 as String, argument2 as ValueCallback<*>)
            // Starts font metadata loading: builds a config from target.c, gives the executor to
            // the config's loader, then starts a load whose callback wraps both the loader
            // callback and the executor.
            7 -> {
                target as com.google.android.gms.common.h_2
                argument1 as LoaderCallback
                argument2 as ThreadPoolExecutor
                // The catch covers a null config, a metadata loader that is not a
                // FontMetadataLoader (ClassCastException), and any throw from load. In each case
                // the callback gets the error and the executor is shut down.
                try {
                    val config = DefaultConfigFactory.create(target.c)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val loader = config.metadataLoader as FontMetadataLoader
                    // The executor is assigned under the loader's lock, so code that reads it
                    // under the same lock sees the new value.
                    synchronized(loader.lock) {
                        loader.executor = argument2
                    }
                    config.metadataLoader.load(LoadCallback(argument1, argument2))
                } catch (e: Throwable) {
                    argument1.onFailed(e)
                    argument2.shutdown()
                }
            }
            8 -> io.bidmachine.g0_2.b(
                target as Context,
                argument1 as AnalyticsConfig,
                argument2 as InitializeListener)
            // The helper takes the format before the l_2 object, so argument2 is passed ahead of
            // argument1 here.
            9 -> io.bidmachine.ads.networks.gam.j.a(
                target as io.bidmachine.ads.networks.gam.j,
                argument2 as AdsFormat,
                argument1 as io.bidmachine.ads.networks.gam.l_2)
            10 -> io.bidmachine.ads.networks.gam.w_2.a(
                target as io.bidmachine.ads.networks.gam.w_2,
                argument1 as Context,
                argument2 as io.bidmachine.ads.networks.gam.O_2)
            11 -> io.bidmachine.ads.networks.gam.E_2.c(
                target as io.bidmachine.ads.networks.gam.E_2,
                argument1 as Activity,
                argument2 as io.bidmachine.ads.networks.gam.F_2)
            12 -> Util.d(
                target as EventReceiver,
                argument1 as TaskHandler,
                argument2 as PlaybackEvent)
            // argument2 is passed uncast, so any type, or null, reaches the helper.
            13 -> Util.e(
                target as TaskHandler,
                argument1 as Runnable,
                argument2)
            14 -> io.bidmachine.media3.exoplayer.Q_2.a(
                target as io.bidmachine.media3.exoplayer.Q_2,
                argument1 as PeriodInfo,
                argument2 as MediaSource.MediaPeriodId)
            15 -> io.bidmachine.media3.exoplayer.X_2.b(
                target as io.bidmachine.media3.exoplayer.X_2,
                argument1 as Pair<*, *>,
                argument2 as Exception)
            16 -> AudioRendererEventListener.EventDispatcher.c(
                target as AudioRendererEventListener.EventDispatcher,
                argument1 as Format,
                argument2 as DecoderReuseEvaluation)
            17 -> DrmSessionEventListener.EventDispatcher.c(
                target as DrmSessionEventListener.EventDispatcher,
                argument1 as DrmSessionEventListener,
                argument2 as Exception)
            18 -> MediaSourceEventListener.EventDispatcher.d(
                target as MediaSourceEventListener.EventDispatcher,
                argument1 as MediaSourceEventListener,
                argument2 as MediaLoadData)
            19 -> io.bidmachine.media3.exoplayer.source.ads.d_2.b(
                target as io.bidmachine.media3.exoplayer.source.ads.d_2,
                argument1 as MediaSource.MediaPeriodId,
                argument2 as IOException)
            20 -> ServerSideAdInsertionMediaSource.a(
                target as ServerSideAdInsertionMediaSource,
                argument1 as TimelineSource, argument2 as Timeline)
            21 -> VideoRendererEventListener.EventDispatcher.b(
                target as VideoRendererEventListener.EventDispatcher,
                argument1 as Format,
                argument2 as DecoderReuseEvaluation)
            // Finishes one pending operation: it is removed, and its final state applied to its
            // fragment's view, only if it is still in the list. A second run with the same
            // operation does nothing, and remove drops only the first equal entry.
            22 -> {
                target as MutableList<Operation>

                val operation = argument1 as Operation

                if (operation in target) {
                    target.remove(operation)
                    ViewStates.applyState(operation.finalState, operation.fragment.view)
                }
            }
            // Ends the view's transition on the controller's container before marking the
            // animation info complete.
            23 -> {
                target as EffectsController
                argument2 as AnimationInfo

                val view = argument1 as View
                target.container.endViewTransition(view)
                argument2.complete()
            }
            else -> `BannerManager$showAd$1$1`.d(
                target as BannerManager, argument1 as Ad, argument2 as AdValue)
        }
    }
}
