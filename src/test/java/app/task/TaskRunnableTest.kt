package app.task

import android.os.*
import android.view.View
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
        TaskRunnable(9, Callable { 1 }, Holder(ok)).run()
        TaskRunnable(9, Callable { throw e }, Holder(bad)).run()
        assertEquals(1, ok.get())
        assertSame(e, assertThrows(ExecutionException::class.java) { bad.get() }.cause)
        val l = CountDownLatch(2)
        TaskRunnable(2, Runnable { assertEquals(2, l.count) }, l).run()
        runCatching { TaskRunnable(2, Runnable { error("") }, l).run() }
        assertEquals(1, l.count)
    }

    @Test
    fun unrenderHidesTheAdViewOrOnlyLogs() {
        val view = View(ctx)
        val anim = android.animation.ValueAnimator.ofFloat(0f, 1f).apply { start() }
        val u = U_2(view).apply { h = Runnable { fail() }; g = java.lang.ref.WeakReference(anim) }
        U_2.l.post(u.h!!)
        TaskRunnable(26, u, a2_2(m0_2(z_2(UnifiedAd())))).run()
        assertFalse(anim.isStarted)
        Shadows.shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, view.visibility)
        assertEquals(1, ShadowLog.getLogsForTag("UnifiedAd").size)
        TaskRunnable(26, U_2(null), a2_2(null)).run()
        assertEquals(1, ShadowLog.getLogsForTag("ViewAdRenderer").size)
    }

    @Test
    fun loadAbortClickTrackAndToastReachTheirTargets() {
        var got: Any? = null
        TaskRunnable(binding.ListenerBox(loading.LoadFailureListener { got = it }), null, LoadingError.NoFill).run()
        assertEquals(LoadingError.NoFill, got)
        val json = org.json.JSONObject()
        TaskRunnable(28, Holder(UnifiedAdCallbackClickTrackListener { got = it }), json).run()
        TaskRunnable(28, Holder(null), 0).run()
        assertSame(json, got)
        TaskRunnable(25, ctx, "hi").run()
        assertEquals("hi", ShadowToast.getTextOfLatestToast())
    }
}
