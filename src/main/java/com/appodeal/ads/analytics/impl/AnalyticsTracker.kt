/*
 * Forwards an event name and its params to each service in the given set that implements
 * InternalEventTracker. Other services are skipped.
 */
package com.appodeal.ads.analytics.impl

import com.appodeal.ads.modules.common.internal.service.InternalEventTracker
import com.appodeal.ads.modules.common.internal.service.Service

import kotlinx.coroutines.Dispatchers

import org.json.JSONObject

import kotlin.coroutines.CoroutineContext

/**
 * Hands analytics events to the trackers; paramsProvider gives the params every event carries.
 */
class AnalyticsTracker(
    val paramsProvider: () -> JSONObject?,
    val dispatcher: CoroutineContext = Dispatchers.IO
) {

    fun track(trackers: Set<Service<*>>, eventName: String, params: Map<String, Any?>) {
        // Trackers are called in the set's iteration order on the caller's thread. The enabled
        // flag is not rechecked here.
        trackers.filterIsInstance<InternalEventTracker>().forEach { it.trackInternalEvent(eventName, params) }
    }
}
