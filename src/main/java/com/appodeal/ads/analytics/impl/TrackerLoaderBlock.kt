package com.appodeal.ads.analytics.impl

import com.appodeal.ads.modules.common.internal.service.InternalEventTracker

import kotlinx.coroutines.CoroutineScope

/**
 * Loads the registered services and keeps the internal-event trackers whose tracking is enabled.
 */
class TrackerLoaderBlock : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? =
        (ServiceLoaderBlock().invoke(scope) as List<*>)
            .filter { it is InternalEventTracker && it.isInternalEventTrackingEnabled() }
            .toSet()
}
