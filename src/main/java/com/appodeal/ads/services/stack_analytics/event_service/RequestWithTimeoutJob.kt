/*
 * Sends events through an EventRequest bounded by its timeout. withTimeoutOrNull yields null when
 * time runs out, and that null becomes a failed Result carrying HttpError.TimeoutError.
 */
package com.appodeal.ads.services.stack_analytics.event_service

import com.appodeal.ads.ext.asFailure
import com.appodeal.ads.network.HttpError
import kotlinx.coroutines.withTimeoutOrNull

internal class RequestWithTimeoutJob(
    private val request: EventRequest,
    private val events: List<StackEvent>
) {

    suspend fun run(): Result<Any?> {
        return withTimeoutOrNull(request.timeout) {
            request.send(events)
        } ?: HttpError.TimeoutError.asFailure()
    }
}
