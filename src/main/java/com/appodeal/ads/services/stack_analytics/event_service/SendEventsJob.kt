/*
 * Sends one batch of events to the reporter's URL and settles the outcome. On success the batch is
 * deleted from the store by id and the delay timer restarts. On failure the events stay stored and
 * isReady is left as it was. Either way, isReporting is released at the end so the next ReportJob
 * can report again.
 */
package com.appodeal.ads.services.stack_analytics.event_service

import android.util.Log
import logging.LoggingConfig

internal class SendEventsJob(
    private val reporter: EventReporter,
    private val events: List<StackEvent>
) {

    suspend fun run() {
        val eventRequest = EventRequest(reporter.url, reporter.env)
        val result = eventRequest.sendEvents(events)
        result
            .onSuccess {
                if (LoggingConfig.isLoggingEnabled) {
                    Log.d("StackAnalytics", "Event [request] onSuccess")
                }
                reporter.store.remove(events.map { t -> t.id })
                reporter.startReportDelay()
            }.onFailure { throwable ->
                if (LoggingConfig.isLoggingEnabled) {
                    Log.d("StackAnalytics", "Event [request] ${throwable.message ?: ""}")
                }
            }
        reporter.isReporting.compareAndSet(true, false)
    }
}
