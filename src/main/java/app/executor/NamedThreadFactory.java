/*
 * Makes the threads for a pool, numbering each one with a counter kept per factory instance.
 */
package app.executor;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    /**
     * getAndIncrement gives each thread a distinct number even when newThread is called from
     * several threads at once.
     */
    public final AtomicInteger counter;

    // Mode 0 names threads "ConcurrencyUtil#n"; any other mode names them "arch_disk_io_n".
    public final int mode;

    public NamedThreadFactory(int mode) {
        this.mode = mode;
        // Only mode 1 counts from 0, so mode 0 names start at ConcurrencyUtil#1.
        switch (mode) {
            case 1:
                this.counter = new AtomicInteger(0);
                return;
            default:
                this.counter = new AtomicInteger(1);
        }
    }

    @Override
    public Thread newThread(Runnable runnable) {
        switch (this.mode) {
            case 0:
                return new Thread(runnable, "ConcurrencyUtil#" + this.counter.getAndIncrement());
            default:
                Thread thread = new Thread(runnable);
                thread.setName("arch_disk_io_" + this.counter.getAndIncrement());
                return thread;
        }
    }
}
