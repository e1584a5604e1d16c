/*
 * Waits reportDelay milliseconds and then marks the reporter ready to send. It only sets the flag
 * and does not start a report itself.
 */
package com.appodeal.ads.services.stack_analytics.event_service

import android.util.Log
import kotlinx.coroutines.delay
import logging.LoggingConfig

internal class ReportDelayJob(private val reporter: EventReporter) {

    suspend fun run() {
        delay(reporter.reportDelay)
        if (LoggingConfig.isLoggingEnabled) {
            Log.d("StackAnalytics", "Event [report delay timer is ready] ")
        }
        reporter.isReady.set(true)
    }
}
