/*
 * Turns a LogEvent into a stored analytics record and then attempts a report. An event is kept
 * only if its converted level is not above the reporter's level. It becomes a map holding a local
 * timestamp, the session UUID and the uptime. A ReportJob is then launched on the reporter's IO
 * scope, and run returns without waiting for it.
 */
package com.appodeal.ads.services.stack_analytics.event_service

import android.util.Log
import com.appodeal.ads.modules.common.internal.log.LogEvent
import kotlinx.coroutines.launch
import logging.LoggingConfig
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class AddEventJob(private val reporter: EventReporter) {

    suspend fun run(logEvent: LogEvent) {
        if (LoggingConfig.isLoggingEnabled) {
            Log.d("StackAnalytics", "Event [add] ")
        }
        val defaultLevel = LogLevelConverter.toInt(reporter.logLevel)
        val eventLevel = LogLevelConverter.toInt(logEvent.logLevel)
        if (defaultLevel >= eventLevel) {
            // Nulls become empty strings because the map is typed Map<String, Any> and cannot hold
            // null values.
            val message = logEvent.message ?: ""
            // Local time with millisecond precision, taken when the event is added rather than
            // when it is sent.
            val logTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(Date())
            val data = reporter.env.applicationData
            val sessionUuid = data.sessionUuid
            val event: Map<String, Any> =
                mapOf(
                    "key" to logEvent.key,
                    "event" to logEvent.event,
                    "message" to message,
                    "log_level" to logEvent.logLevel,
                    "timestamp" to logTime,
                    "session_uuid" to (sessionUuid ?: ""),
                    "session_uptime_m" to data.uptimeMono
                )
            // Storing runs first inside ReportJob, so this event already counts toward the store
            // size that report checks.
            val addJob = ReportJob(reporter) {
                reporter.store.add(event)
            }
            if (LoggingConfig.isLoggingEnabled) {
                Log.d("StackAnalytics", "Event [report] ")
            }
            reporter.reportScope.launch {
                addJob.run()
            }
        }
    }
}
