/*
 * Creates plain threads named from a fixed prefix and a shared counter that starts at 1:
 * IronSourceThread-1, then IronSourceThread-2, and so on.
 */
package app.task

import java.util.Locale
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class NamedThreadFactory : ThreadFactory {

    val threadCounter = AtomicInteger()

    override fun newThread(runnable: Runnable): Thread {
        val name = String.format(
            Locale.ENGLISH, "%s-%d",
            "IronSourceThread", threadCounter.incrementAndGet()
        )
        return Thread(runnable, name)
    }
}
