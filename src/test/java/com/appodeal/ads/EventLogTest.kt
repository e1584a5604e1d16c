/*
 * Drives EventReporter against a loopback HttpServer that records each request body, sleeps pause
 * milliseconds and then answers with status, so a test sets both before the request. add runs
 * AddEventJob and then waits until reportScope is idle, so the assertions see any send that the
 * event set off.
 */
package com.appodeal.ads

import android.net.ConnectivityManager
import com.appodeal.ads.modules.common.internal.log.LogEvent
import com.appodeal.ads.network.HttpError
import com.appodeal.ads.services.stack_analytics.event_service.*
import com.sun.net.httpserver.HttpServer
import core.Environment
import kotlinx.coroutines.*
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class EventLogTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private val env = Environment(ctx)
    /**
     * A synchronized list, since the server's handler thread appends while the test thread reads.
     */
    private val bodies = java.util.Vector<String>()
    private var status = 200
    private var pause = 0L
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") {
            bodies += it.requestBody.readBytes().decodeToString()
            Thread.sleep(pause)
            it.sendResponseHeaders(status, -1)
            it.close()
        }
        start()
    }
    private val url = "http://127.0.0.1:${server.address.port}/"

    @After
    fun stop() = server.stop(0)

    private fun rep(url: String = this.url, size: Long = 1, delay: Long = 0, store: EventStore = EventStore()) =
        EventReporter(ctx, env, url, size, delay, "info", store)

    /**
     * Joins the child jobs until none remain, since a joined job may have launched more;
     * withTimeout fails the test after 5 s rather than letting it hang.
     */
    private suspend fun idle(s: CoroutineScope) = withTimeout(5000) {
        do {
            val jobs = s.coroutineContext.job.children.toList()
            jobs.joinAll()
        } while (jobs.isNotEmpty())
    }

    private suspend fun add(r: EventReporter, key: String, level: String = "info") {
        AddEventJob(r).run(LogEvent(key, "e", null, level))
        idle(r.reportScope)
    }

    private fun keys(events: List<StackEvent>) = events.map { JSONObject(it.data).getString("key") }

    @Test
    fun reporterSendsOneBatchAfterSizeAndDelay() = runBlocking {
        val store = EventStore().apply { add(mapOf("key" to "k0")) }
        val r = rep(size = 2, delay = 1500, store = store)
        add(r, "k1", "error")
        // The debug event is expected in neither the sent batch nor the store.
        add(r, "k2", "debug")
        add(r, "k3")
        // Lets the 1500 ms delay run out; the test still expects no send until the next add.
        idle(r.delayScope)
        assertTrue(bodies.isEmpty())
        add(r, "k4")
        val sent = JSONArray(bodies.single())
        assertEquals(listOf("k0", "k1"), List(sent.length()) { sent.getJSONObject(it).getString("key") })
        // 9 is more than any store here holds, so this returns every event left.
        assertEquals(listOf("k3", "k4"), keys(store.getRequestEvents(9)))
        assertFalse(r.isReady.get())
    }

    @Test
    fun sendsNothingOfflineWithoutUrlOrWithTooFewEvents() = runBlocking {
        val cm = shadowOf(ctx.getSystemService(ConnectivityManager::class.java)!!)
        // Offline is set only in the last case and stays set, so moving that case earlier would
        // take the later cases offline too.
        for ((r, online) in listOf(rep(size = 2) to true, rep(url = "") to true, rep() to false)) {
            if (!online) cm.setActiveNetworkInfo(null)
            idle(r.delayScope)
            add(r, "a")
            add(r, "b")
            assertFalse(r.isReporting.get())
        }
        assertTrue(bodies.isEmpty())
    }

    @Test
    fun failingOrSlowCollectorKeepsEvents() = runBlocking {
        status = 500
        val r = rep()
        idle(r.delayScope)
        add(r, "a")
        add(r, "b")
        assertEquals(1, bodies.size)
        assertEquals(listOf("a", "b"), keys(r.store.getRequestEvents(9)))
        assertFalse(r.isReporting.get())
        // 300 ms is longer than the request's 100 ms timeout, so RequestWithTimeoutJob is expected
        // to fail with that very TimeoutError object.
        pause = 300
        val result = RequestWithTimeoutJob(EventRequest(url, env, 100), listOf(StackEvent(1, "{}"))).run()
        assertSame(HttpError.TimeoutError, result.exceptionOrNull())
        // A URL with no scheme fails as a Result even with no events, rather than throwing.
        assertTrue(EventRequest("no scheme", env).sendEvents(emptyList()).isFailure)
    }
}
