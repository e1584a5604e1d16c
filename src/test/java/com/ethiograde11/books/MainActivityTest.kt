/*
 * Launches MainActivity and checks that the consent flow logged its dismissal under the
 * ConsentDismissListener tag.
 */
package com.ethiograde11.books

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun startReachesTheConsentDismissListener() {
        Robolectric.buildActivity(MainActivity::class.java).setup()

        // The log is read right after setup(), so the line must be written during the launch.
        val lines = ShadowLog.getLogsForTag("ConsentDismissListener")
        assertTrue(lines.any { it.msg == "Consent form dismissed" })
    }
}
