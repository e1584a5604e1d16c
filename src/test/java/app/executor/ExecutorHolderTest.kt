/*
 * Pushes the shared executor past its capacity and checks that a refused task runs on the
 * submitting thread. It also checks that the main handler runs posted work on the main looper.
 */
package app.executor

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ExecutorHolderTest {

    @Test
    fun poolGrowsOnOverflowAndRunsRefusedTasksOnTheCaller() {
        val release = CountDownLatch(1)
        val done = CountDownLatch(8)
        val threads = Collections.synchronizedList(mutableListOf<String>())
        val task = Runnable {
            threads.add(Thread.currentThread().name)
            // Pool threads block until release, so later tasks pile up in the queue instead of
            // finishing.
            if (Thread.currentThread().name.startsWith("ConcurrencyUtil")) release.await()
            done.countDown()
        }
        repeat(7) { ExecutorHolder.executor.execute(task) }
        // With two pool threads busy, five of the seven tasks wait in the queue. The eighth task
        // is refused, and the next assertion shows it ran synchronously on the test thread.
        assertEquals(5, ExecutorHolder.executor.queue.size)
        assertEquals(2, ExecutorHolder.executor.poolSize)
        ExecutorHolder.executor.execute(task)
        assertTrue(Thread.currentThread().name in threads)
        release.countDown()
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertEquals(setOf("ConcurrencyUtil#1", "ConcurrencyUtil#2", Thread.currentThread().name), threads.toSet())

        val stopped = ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, LinkedBlockingQueue()).apply { shutdown() }
        // On a shut-down executor the handler drops the task, so the list still holds exactly the
        // eight earlier entries.
        RejectedTaskHandler().rejectedExecution({ threads.add("after shutdown") }, stopped)
        assertEquals(8, threads.size)
    }

    @Test
    fun mainHandlerRunsOnTheMainLooper() {
        var looper: Looper? = null
        ExecutorHolder.mainHandler.post { looper = Looper.myLooper() }
        // Posted work runs only when the paused main looper is idled.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Looper.getMainLooper(), looper)
    }
}
