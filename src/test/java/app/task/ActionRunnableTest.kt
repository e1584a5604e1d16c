package app.task

import android.app.*
import android.view.*
import com.appodeal.ads.adapters.bidmachine.*
import com.appodeal.ads.networking.LoadingError
import com.facebook.ads.AudienceNetworkAds.InitResult
import java.util.concurrent.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import transition.*

@RunWith(RobolectricTestRunner::class)
class ActionRunnableTest {

    private val ctx = RuntimeEnvironment.getApplication()

    @Test
    fun initListenersGetTheStateAtTheirTurnThenGo() {
        val got = mutableListOf<Any>()
        val t = c_2(false)
        val (a, b) = List(2) {
            object : b_2 {
                override fun onInitializationFinished() { got += 1 }
                override fun onInitializationFailed(error: LoadingError) { got += error; t.c = true }
            }
        }
        t.a += listOf(a, b)
        ActionRunnable(2, t, listOf(a, a), LoadingError.NoFill).run()
        assertEquals(listOf(b), t.a)
        val m = com.appodeal.ads.adapters.meta.d_2()
        val l = object : com.appodeal.ads.adapters.meta.c_2 {
            override fun b() { got += 2 }
            override fun a() { got += 3 }
        }
        m.a += l
        ActionRunnable(3, m, listOf(l), InitResult(true)).run()
        ActionRunnable(3, m, listOf(l), InitResult(false)).run()
        assertEquals(listOf(LoadingError.NoFill, 1, 2, 3), got)
        assertTrue(m.a.isEmpty())
    }

    @Test
    fun emojiFontLoadFailsWithoutAProvider() {
        var err: Throwable? = null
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
            override fun endViewTransition(view: View) { done = info.isComplete }
        }
        ActionRunnable(23, EffectsController(c), View(ctx), info).run()
        assertEquals(false, done)
        assertTrue(info.isComplete)
    }
}
