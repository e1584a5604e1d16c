/*
 * Initializes the reporter's event store with a context and passes a callback that flushes
 * memory-buffered events into it.
 */
package com.appodeal.ads.services.stack_analytics.event_service

import android.content.Context

internal class InitStoreJob(
    private val reporter: EventReporter,
    private val context: Context,
) {

    suspend fun run() {
        reporter.store.initialize(context) { reporter.store.flushMemoryEvents() }
    }
}
