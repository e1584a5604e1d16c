/*
 * Tests TaskRunnable, which picks one action by an integer case, together with a priority thread
 * factory. Cases that change state are checked by their effects: a provider set, a future fed by a
 * callable, a latch, hiding an ad view, a load failure, a click track and a toast. Cases that only
 * forward are checked through the last log line. Most runs happen directly on the test thread, and
 * the main looper is idled where posted work matters.
 */
package app.task

import android.os.*
import android.view.View
import com.applovin.impl.sdk.*
import com.applovin.impl.sdk.nativeAd.*
import com.applovin.mediation.adapters.*
import com.applovin.sdk.*
import com.appodeal.ads.*
import com.appodeal.ads.networking.LoadingError
import com.appodeal.ads.unified.*
import components.ProviderSet
import concurrent.*
import java.util.concurrent.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.*
import util.Holder

@RunWith(RobolectricTestRunner::class)
class TaskRunnableTest {

    private val ctx = RuntimeEnvironment.getApplication()

    @Test
    fun priorityThreadRunsWithItsPriorityAndPolicy() {
        val policy = StrictMode.ThreadPolicy.Builder().detectDiskReads().build()
        var seen = ""
        // Priority and policy are applied inside the new thread before the task runs, so reading
        // them there shows the factory's values.
        val t = PriorityThreadFactory(-4, policy).newThread {
            seen = "${Process.getThreadPriority(Process.myTid())} ${StrictMode.getThreadPolicy()}"
        }
        t.start()
        t.join()
        assertEquals("-4 $policy", seen)
    }

    @Test
    fun providerSetQueuesUntilValuesAreCollected() {
        val s = ProviderSet()
        val p = inject.Provider { 1 }
        // Before the set's values exist, the provider is queued as pending. Once values is a set,
        // the next run adds the provided value instead.
        TaskRunnable(7, s, p).run()
        assertEquals(setOf(p), s.pending)
        s.values = HashSet()
        TaskRunnable(7, s, p).run()
        assertEquals(setOf(1), s.values)
    }

    @Test
    fun callableOutcomeReachesTheFutureAndLatchWaitsForTheTask() {
        val ok = ResultFuture()
        val bad = ResultFuture()
        val e = Exception()
        // The holder carries the future. Case 9 stores the callable's result, or its exception,
        // which surfaces as the ExecutionException cause.
        TaskRunnable(9, Callable { 1 }, Holder(ok)).run()
        TaskRunnable(9, Callable { throw e }, Holder(bad)).run()
        assertEquals(1, ok.get())
        assertSame(e, assertThrows(ExecutionException::class.java) { bad.get() }.cause)
        val l = CountDownLatch(2)
        // Inside the task the count is still 2, so the count-down comes after the task. A task
        // that throws skips the count-down, leaving 1.
        TaskRunnable(2, Runnable { assertEquals(2, l.count) }, l).run()
        runCatching { TaskRunnable(2, Runnable { error("") }, l).run() }
        assertEquals(1, l.count)
    }

    @Test
    fun unrenderHidesTheAdViewOrOnlyLogs() {
        val view = View(ctx)
        val anim = android.animation.ValueAnimator.ofFloat(0f, 1f).apply { start() }
        // The posted runnable fails the test if it ever runs. Idling the looper after the unrender
        // therefore proves it was removed, and the animator is stopped as well.
        val u = U_2(view).apply { h = Runnable { fail() }; g = java.lang.ref.WeakReference(anim) }
        U_2.l.post(u.h!!)
        TaskRunnable(26, u, a2_2(m0_2(z_2(UnifiedAd())))).run()
        assertFalse(anim.isStarted)
        Shadows.shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, view.visibility)
        assertEquals(1, ShadowLog.getLogsForTag("UnifiedAd").size)
        // With no view and no ad, only a renderer log line is written.
        TaskRunnable(26, U_2(null), a2_2(null)).run()
        assertEquals(1, ShadowLog.getLogsForTag("ViewAdRenderer").size)
    }

    @Test
    fun loadAbortClickTrackAndToastReachTheirTargets() {
        var got: Any? = null
        // The constructor without a case sends the error to the wrapped load failure listener.
        TaskRunnable(binding.ListenerBox(loading.LoadFailureListener { got = it }), null, LoadingError.NoFill).run()
        assertEquals(LoadingError.NoFill, got)
        val json = org.json.JSONObject()
        TaskRunnable(28, Holder(UnifiedAdCallbackClickTrackListener { got = it }), json).run()
        // A holder with no listener is skipped, so got still holds the JSON object.
        TaskRunnable(28, Holder(null), 0).run()
        assertSame(json, got)
        // Case 25 shows the text as a toast.
        TaskRunnable(25, ctx, "hi").run()
        assertEquals("hi", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun forwardsReachTheirTargets() {
        val a = Robolectric.buildActivity(com.ironsource.mediationsdk.testSuite.TestSuiteActivity::class.java).setup().get()
        val web = android.webkit.WebView(a)
        val frame = android.widget.FrameLayout(a)
        val ad = View(a)
        val image = android.widget.ImageView(a)
        val got = mutableListOf<Any?>()
        val error = com.ironsource.mediationsdk.logger.IronSourceError(1, "e")
        val native = com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd { n, e -> got.addAll(listOf(n, e)) }
        val typeface = android.graphics.Typeface.DEFAULT
        // Case 0 loads the script into the web view as a javascript: URL.
        TaskRunnable(0, com.ironsource.ld(web), "go()").run()
        // Case 1 adds the ad view into the frame and the frame into the activity's container.
        TaskRunnable(1, com.ironsource.yc(frame, ad), a).run()
        TaskRunnable(3, native, error).run()
        TaskRunnable(4, font.FontCallback { got += it }, typeface).run()
        TaskRunnable(5, com.ironsource.sdk.controller.v_2("p"), "n").run()
        TaskRunnable(19, image, android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888)).run()
        TaskRunnable(29, com.unity3d.ads.IUnityAdsTokenListener { got += it }, "token").run()
        assertEquals("javascript:go()", Shadows.shadowOf(web).lastLoadedUrl)
        assertTrue(frame.getChildAt(0) === ad && a.container.getChildAt(0) === frame && image.drawable != null)
        assertEquals(listOf(native, error, typeface, "token"), got)
        // Case 5 logs a nested form built from its two string arguments.
        assertTrue(ShadowLog.getLogs().any { it.msg == "a(n(p))" })
        val logged = listOf(10 to (AppLovinAdServiceImpl() to com.applovin.impl.u9()), 11 to (g_2() to ad), 12 to (j() to a),
            13 to (j() to "s"), 14 to (k_2() to AppLovinSdkInitializationConfiguration()), 15 to (l_2() to AppLovinBidTokenCollectionListener()),
            16 to (m_2() to AppLovinBidTokenCollectionListener()), 17 to (b_2() to AppLovinNativeAdImpl()), 18 to (q_2() to 5L),
            20 to (w_2() to android.adservices.topics.GetTopicsRequest.Builder().build()), 21 to (w_2() to "s"), 22 to (w_2() to listOf(1)),
            23 to (AppLovinAdapterAdViewListener() to AppLovinAd()), 24 to (NimbusMediationAdapter.NimbusAdapterAdViewListener() to AppLovinAd()))
        // Each forwarding case must log a line ending with its two arguments in parentheses.
        for ((case, args) in logged) {
            TaskRunnable(case, args.first, args.second).run()
            assertTrue("$case", ShadowLog.getLogs().last().msg.endsWith("(${args.first}, ${args.second})"))
        }
    }
}
