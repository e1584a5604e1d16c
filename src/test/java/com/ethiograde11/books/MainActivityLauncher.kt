/*
 * setup() drives MainActivity through create, start, postCreate, resume and visible, so the run
 * fails only if one of those steps throws.
 */
package com.ethiograde11.books

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app: Robolectric hosts MainActivity as Android would. It asserts nothing and is left
 * out of the test run; run it alone to watch the consent route (README).
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityLauncher {

    @Test
    fun launch() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
    }
}
