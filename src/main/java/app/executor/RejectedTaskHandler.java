/*
 * Handles tasks that a ThreadPoolExecutor refuses by running them inline on the submitting thread,
 * which slows submitters while the pool is saturated.
 */
package app.executor;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * A task that the full pool refuses runs on the thread that submitted it, so no task is lost; once
 * the pool is shut down the task is dropped.
 */
public final class RejectedTaskHandler implements RejectedExecutionHandler {

    @Override
    public void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {
        // Because shutdown is checked first, a task refused after shutdown is discarded without
        // any exception reaching the submitter.
        if (!executor.isShutdown()) {
            runnable.run();
        }
    }
}
