/*
 * Runs an action on its target, chosen by kind. Every kind other than 5 does nothing.
 */
package app.task

import java.util.concurrent.CountDownLatch

/**
 * Kind 5 counts the target latch down.
 */
class JobRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {

    override fun run() {
        if (kind == 5) {
            (target as CountDownLatch).countDown()
        }
    }
}
