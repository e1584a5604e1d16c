/*
 * Checks naming and plumbing helpers one at a time. It covers each thread factory's name pattern,
 * opening a stream from a file URL and failing on an unreachable one, that the config factory
 * builds a distinct object on each call, and that a value provider returns its value.
 */
package app

import app.context.RequestContext
import app.task.ConfigFactory
import app.task.UrlStreamOpener
import app.value.ValueProvider
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import java.io.File
import java.io.IOException
import java.net.ServerSocket

class ThreadNamesAndFactoriesTest {

    /**
     * Creates two threads without starting them and returns their names, so the numbering shows in
     * creation order.
     */
    private fun names(factory: java.util.concurrent.ThreadFactory) = List(2) { factory.newThread {}.name }

    @Test
    fun threadNamesFollowEachFactorysMode() {
        assertEquals(listOf("ConcurrencyUtil#1", "ConcurrencyUtil#2"), names(app.executor.NamedThreadFactory(0)))
        // Modes 1 and 2 share a prefix but number from zero and from one respectively, so they
        // differ only in the first index.
        assertEquals(listOf("arch_disk_io_0", "arch_disk_io_1"), names(app.executor.NamedThreadFactory(1)))
        assertEquals(listOf("arch_disk_io_1", "arch_disk_io_2"), names(app.executor.NamedThreadFactory(2)))
        assertEquals(listOf("IronSourceThread-1", "IronSourceThread-2"), names(app.task.NamedThreadFactory()))
    }

    @Test
    fun streamOpenerConfigFactoryAndValueProvider() {
        val file = File.createTempFile("served", ".bin").apply { writeBytes(byteArrayOf(1, 2, 3)); deleteOnExit() }
        assertArrayEquals(byteArrayOf(1, 2, 3), UrlStreamOpener.a(file.toURI().toString()).use { it.readBytes() })
        // Binds a free port and closes it at once, leaving a port nobody listens on; opening that
        // URL must throw IOException.
        val closedPort = ServerSocket(0).use { it.localPort }
        try {
            UrlStreamOpener.a("http://127.0.0.1:$closedPort/")
            throw AssertionError("an unreachable URL opened")
        } catch (expected: IOException) {
        }

        assertNotSame(ConfigFactory(), ConfigFactory())

        val context = object : RequestContext {}
        // Two different second arguments give the same result, so for these cases the returned
        // value does not depend on it.
        listOf(0, 3).forEach { assertEquals("value", ValueProvider("value", it).resolve(context)) }
    }
}
