/*
 * Runs a supplied suspend action, then attempts a report only if isReporting can be switched from
 * false to true.
 */
package com.appodeal.ads.services.stack_analytics.event_service

import android.util.Log

internal class ReportJob(
    private val reporter: EventReporter,
    private val function: suspend () -> Unit
) {
    suspend fun run() {
        function()
        if (reporter.isReporting.compareAndSet(false, true)) {
            try {
                reporter.report()
            } catch (throwable: Throwable) {
                // An exception skips report's own reset, so the guard is cleared here to allow
                // later reports.
                reporter.isReporting.set(false)
                Log.d("StackAnalytics", "Exception", throwable)
            }
        }
    }
}
