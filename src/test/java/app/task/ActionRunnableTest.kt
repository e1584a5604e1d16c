/*
 * Tests ActionRunnable, a runnable whose integer case picks one action on a target with up to two
 * arguments. Some cases change state the test can observe, such as listener lists, a thread pool,
 * a fragment's view or a view transition. The remaining cases only forward the call and are
 * checked by a log line ending with the arguments. Each test builds the target, runs the runnable
 * directly on the test thread and then asserts.
 */
package app.task

import android.app.*
import android.view.*
import com.appodeal.ads.adapters.bidmachine.*
import com.appodeal.ads.networking.LoadingError
import com.facebook.ads.AudienceNetworkAds.InitResult
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.unity3d.services.ads.operation.load.LoadOperationState
import io.bidmachine.ads.networks.gam.*
import io.bidmachine.media3.common.*
import io.bidmachine.media3.exoplayer.*
import io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener
import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener as Drm
import io.bidmachine.media3.exoplayer.source.*
import io.bidmachine.media3.exoplayer.source.ads.ServerSideAdInsertionMediaSource
import io.bidmachine.media3.exoplayer.video.VideoRendererEventListener
import java.util.concurrent.*
import org.bidon.sdk.ads.Ad
import org.bidon.sdk.ads.banner.BannerManager
import org.bidon.sdk.logs.analytic.AdValue
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.ShadowLog
import transition.*

@RunWith(RobolectricTestRunner::class)
class ActionRunnableTest {

    private val ctx = RuntimeEnvironment.getApplication()

    @Test
    fun initListenersGetTheStateAtTheirTurnThenGo() {
        val got = mutableListOf<Any>()
        val t = c_2(false)
        // The first listener's failure handler changes the target's state. The order in got shows
        // that the first turn failed and the second turn, after that change, finished.
        val (a, b) = List(2) {
            object : b_2 {
                override fun onInitializationFinished() { got += 1 }
                override fun onInitializationFailed(error: LoadingError) { got += error; t.c = true }
            }
        }
        t.a += listOf(a, b)
        ActionRunnable(2, t, listOf(a, a), LoadingError.NoFill).run()
        // Both entries of the run list are removed from the target's list, leaving only the
        // listener that was not run.
        assertEquals(listOf(b), t.a)
        val m = com.appodeal.ads.adapters.meta.d_2()
        val l = object : com.appodeal.ads.adapters.meta.c_2 {
            override fun b() { got += 2 }
            override fun a() { got += 3 }
        }
        m.a += l
        // The successful and then failed results add 2 and then 3, and the listener is gone from
        // the target afterwards.
        ActionRunnable(3, m, listOf(l), InitResult(true)).run()
        ActionRunnable(3, m, listOf(l), InitResult(false)).run()
        assertEquals(listOf(LoadingError.NoFill, 1, 2, 3), got)
        assertTrue(m.a.isEmpty())
    }

    @Test
    fun emojiFontLoadFailsWithoutAProvider() {
        var err: Throwable? = null
        // A one-thread pool is handed in. With no font provider the load fails, the error reaches
        // the callback, and the pool is shut down.
        val ex = Executors.newFixedThreadPool(1) as ThreadPoolExecutor
        ActionRunnable(7, com.google.android.gms.common.h_2(ctx), object : emoji.LoaderCallback {
            override fun onLoaded(typeface: android.graphics.Typeface) {}
            override fun onFailed(throwable: Throwable?) { err = throwable }
        }, ex).run()
        assertNotNull(err)
        assertTrue(ex.isShutdown)
    }

    @Test
    fun fragmentOperationTakesItsFinalStateOnce() {
        val f = ListFragment()
        Robolectric.buildActivity(Activity::class.java).setup().get()
            .fragmentManager.beginTransaction().add(android.R.id.content, f).commitNow()
        // Case 22 applies the operation's final state and removes it from the list. A second run
        // finds it gone and leaves the visibility alone.
        val op = Operation(f, ViewStates.GONE)
        val ops = mutableListOf(op)
        ActionRunnable(22, ops, op, null).run()
        assertEquals(View.GONE, f.view!!.visibility)
        assertTrue(ops.isEmpty())
        f.view!!.visibility = View.VISIBLE
        ActionRunnable(22, ops, op, null).run()
        assertEquals(View.VISIBLE, f.view!!.visibility)
    }

    @Test
    fun transitionEndsOnTheContainerBeforeTheAnimationCompletes() {
        val info = AnimationInfo()
        var done: Boolean? = null
        val c = object : android.widget.FrameLayout(ctx) {
            // Records whether the animation was complete when the container ends the transition.
            // The value false proves the transition ends first.
            override fun endViewTransition(view: View) { done = info.isComplete }
        }
        ActionRunnable(23, EffectsController(c), View(ctx), info).run()
        assertEquals(false, done)
        assertTrue(info.isComplete)
    }

    @Test
    fun forwardsReachTheirTargets() {
        val j = j()
        val got = mutableListOf<Any>()
        val failure = com.unity3d.ads.UnityAds.UnityAdsInitializationError.INTERNAL_ERROR
        // Case 5 passes both the error and the message to the initialization listener.
        ActionRunnable(5, com.unity3d.ads.IUnityAdsInitializationListener { e, m -> got.addAll(listOf(e, m)) }, failure, "m").run()
        val error = Exception()
        // Case 17 delivers the error to the given listener even when the dispatcher's own list is
        // empty.
        ActionRunnable(17, Drm.EventDispatcher(emptyList()), Drm { got += it }, error).run()
        assertEquals(listOf(failure, "m", error), got)
        val logged = listOf(
            arrayOf(0, com.ironsource.ma(), AdapterNativeAdData(), AdapterNativeAdViewBinder()),
            arrayOf(1, com.applovin.impl.sdk.network.b_2(), com.applovin.impl.sdk.network.d_2(), com.applovin.sdk.AppLovinPostbackListener()),
            arrayOf(4, LoadOperationState(), com.unity3d.ads.UnityAds.UnityAdsLoadError.NO_FILL, "m"),
            arrayOf(6, com.unity3d.services.core.webview.WebView(), "s", android.webkit.ValueCallback<Any> {}),
            arrayOf(8, ctx, io.bidmachine.analytics.AnalyticsConfig(), io.bidmachine.analytics.InitializeListener()),
            arrayOf(10, w_2(), ctx, O_2()),
            arrayOf(11, E_2(), Activity(), F_2()),
            arrayOf(12, object : playback.EventReceiver {}, object : playback.TaskHandler {}, object : playback.PlaybackEvent {}),
            arrayOf(13, object : playback.TaskHandler {}, Runnable {}, 1),
            arrayOf(14, Q_2(), object : source.PeriodInfo {}, MediaSource.MediaPeriodId()),
            arrayOf(15, X_2(), android.util.Pair(1, 2), error),
            arrayOf(16, AudioRendererEventListener.EventDispatcher(), Format(), DecoderReuseEvaluation()),
            arrayOf(18, MediaSourceEventListener.EventDispatcher(), object : MediaSourceEventListener {}, MediaLoadData()),
            arrayOf(19, io.bidmachine.media3.exoplayer.source.ads.d_2(), MediaSource.MediaPeriodId(), java.io.IOException()),
            arrayOf(20, ServerSideAdInsertionMediaSource(), object : source.TimelineSource {}, Timeline()),
            arrayOf(21, VideoRendererEventListener.EventDispatcher(), Format(), DecoderReuseEvaluation()),
            arrayOf(24, BannerManager(), Ad(), AdValue(0.1, "USD")))
        // Each case must log a message that ends with its two arguments in order.
        for ((case, target, first, second) in logged) {
            ActionRunnable(case as Int, target, first, second).run()
            assertTrue("$case", ShadowLog.getLogs().last().msg.endsWith("$first, $second)"))
        }
        val request = l_2()
        // Case 9 logs its arguments in a different order: target, format, then request.
        ActionRunnable(9, j, request, io.bidmachine.AdsFormat.Banner).run()
        assertTrue(ShadowLog.getLogs().last().msg.endsWith("($j, Banner, $request)"))
    }
}
