/*
 * Creates, at class load, a main-looper handler and a small bounded thread pool, both shared
 * through static fields.
 */
package app.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ExecutorHolder {

    public static final ThreadPoolExecutor executor;

    public static final Handler mainHandler;

    static {
        mainHandler = new Handler(Looper.getMainLooper());

        final NamedThreadFactory factory = new NamedThreadFactory(0);
        final RejectedTaskHandler handler = new RejectedTaskHandler();
        final LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>(5);

        // Tasks queue behind the single core thread; only once all 5 queue slots are full does a
        // new task start the second thread, and tasks beyond that go to the rejection handler.
        final ThreadPoolExecutor threadPool = new ThreadPoolExecutor(
                1, 2,
                30L, TimeUnit.SECONDS,
                queue, factory, handler
        );
        threadPool.allowCoreThreadTimeOut(true);

        executor = threadPool;
    }
}
