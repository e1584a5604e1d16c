/*
 * Sends a named event with caller-supplied extras. Under a 20-second timeout, it loads services
 * with TrackerLoaderBlock on the tracker's dispatcher, without filtering them, and merges the
 * extras over the global parameters.
 */
package com.appodeal.ads.analytics.impl

import android.support.v4.media.session.JsonMaps
import com.appodeal.ads.modules.common.internal.service.Service
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

suspend fun delayedTrackEvent(
    tracker: AnalyticsTracker,
    eventName: String,
    extraParams: Map<String, Any>
) {
    withTimeout(20000L) {
        val trackers: Set<Service<*>> =
            withContext(tracker.dispatcher, TrackerLoaderBlock())
        val eventParams: Map<String, Any?> =
            tracker.paramsProvider()?.let { JsonMaps.toMap(it) } ?: emptyMap()
        // When a key appears in both, the value from extraParams wins over the global one.
        tracker.track(trackers, eventName, eventParams + extraParams)
    }
}
