/*
 * Coordinates batching and sending of stored analytics events. Construction starts store
 * initialization on the IO scope and the delay timer on the Default scope. Each report call,
 * reached from ReportJob, checks connectivity, store size, the timer flag and the URL. It then
 * either launches SendEventsJob or clears isReporting. isReporting is the single-flight guard
 * shared with ReportJob and SendEventsJob, and isReady is the timer flag set by ReportDelayJob.
 */
package com.appodeal.ads.services.stack_analytics.event_service

import android.content.Context
import android.database.DatabaseUtils
import android.util.Log
import com.appodeal.ads.EventStore
import core.Environment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.LoggingConfig
import java.util.concurrent.atomic.AtomicBoolean

internal class EventReporter(
    context: Context,
    val env: Environment,
    val url: String?,
    val reportSize: Long,
    val reportDelay: Long,
    val logLevel: String,
    val store: EventStore
) {

    val reportScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    val delayScope: CoroutineScope = CoroutineScope(Dispatchers.Default)
    /**
     * Holds the most recently launched send job; the shown code only assigns it.
     */
    var reportJob: Job? = null
    val isReady: AtomicBoolean = AtomicBoolean(false)
    val isReporting: AtomicBoolean = AtomicBoolean(false)

    /**
     * Store initialization runs asynchronously, so report may run before it finishes and then
     * counts memoryEvents instead of the database.
     */
    init {
        reportScope.launch {
            InitStoreJob(this@EventReporter, context).run()
        }
        startReportDelay()
    }

    internal fun report() {
        if (!env.deviceData.isConnected()) {
            if (LoggingConfig.isLoggingEnabled) {
                Log.d("StackAnalytics", "Event [report] stopping: worker offline.")
            }
            // Clearing the guard on this early exit lets a later ReportJob try again.
            isReporting.compareAndSet(true, false)
            return
        }

        val storeSize: Long = if (store.isInitialized()) {
            store.ensureOpen()
            DatabaseUtils.queryNumEntries(store.database, "events")
        } else {
            store.memoryEvents.size.toLong()
        }

        // Sending needs more than reportSize stored events. With reportSize 50, a count of 50
        // stops here and 51 proceeds.
        if (storeSize in 0..reportSize) {
            if (LoggingConfig.isLoggingEnabled) {
                Log.d("StackAnalytics", "Event [report] stopping: store size not reached.")
            }
        } else if (!isReady.get()) {
            if (LoggingConfig.isLoggingEnabled) {
                Log.d("StackAnalytics", "Event [report] stopping: time hasn't passed.")
            }
        } else if (url.isNullOrEmpty()) {
            if (LoggingConfig.isLoggingEnabled) {
                Log.d("StackAnalytics", "Event [report] stopping: url is null or empty.")
            }
        } else {
            val events: List<StackEvent> = store.getRequestEvents(reportSize)
            if (LoggingConfig.isLoggingEnabled) {
                Log.d(
                    "StackAnalytics",
                    "Event [report] default report size: $reportSize, report size: ${events.size}, storeSize: $storeSize"
                )
            }
            // isReporting stays true until SendEventsJob finishes, which is why the return skips
            // the reset below.
            reportJob = reportScope.launch {
                SendEventsJob(this@EventReporter, events).run()
            }
            if (LoggingConfig.isLoggingEnabled) {
                Log.d("StackAnalytics", "Event [request] ")
            }
            return
        }
        isReporting.compareAndSet(true, false)
    }

    fun startReportDelay() {
        if (LoggingConfig.isLoggingEnabled) {
            Log.d("StackAnalytics", "Event [start report delay timer] ")
        }
        // Blocks reporting until ReportDelayJob sets the flag again after reportDelay.
        isReady.set(false)
        delayScope.launch {
            ReportDelayJob(this@EventReporter).run()
        }
    }
}
