/*
 * Creates threads whose body is a TaskRunnable with case 8, holding this factory and the task.
 * Also offers a future that another thread completes with a callable's outcome.
 */
package concurrent

import android.os.StrictMode

import app.task.TaskRunnable

import java.util.concurrent.CompletableFuture
import java.util.concurrent.ThreadFactory

/**
 * Makes threads that run their task with this priority and StrictMode policy.
 */
class PriorityThreadFactory(val priority: Int, val threadPolicy: StrictMode.ThreadPolicy?) : ThreadFactory {

    /**
     * The thread is neither started nor named here; the executor starts it.
     */
    override fun newThread(runnable: Runnable): Thread = Thread(TaskRunnable(8, this, runnable))
}

/**
 * The future of a callable run on another thread.
 */
class ResultFuture : CompletableFuture<Any?>() {

    /**
     * Only the first of setResult or setException takes effect, and later calls return false.
     */
    fun setResult(result: Any?) = complete(result)

    fun setException(exception: Exception) = completeExceptionally(exception)
}
