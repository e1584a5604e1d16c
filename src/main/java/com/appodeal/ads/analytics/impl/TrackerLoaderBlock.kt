/*
 * Narrows the discovered services to those that implement InternalEventTracker and report tracking
 * enabled, collected into a set.
 */
package com.appodeal.ads.analytics.impl

import com.appodeal.ads.modules.common.internal.service.InternalEventTracker
import com.appodeal.ads.modules.common.internal.service.Service

import kotlinx.coroutines.CoroutineScope

/**
 * Loads the registered services and keeps the internal-event trackers whose tracking is enabled.
 */
class TrackerLoaderBlock : suspend (CoroutineScope) -> Set<Service<*>> {

    /**
     * The enabled flag is read once, at load time, so a tracker enabled later is not in the
     * returned set.
     */
    override suspend fun invoke(scope: CoroutineScope): Set<Service<*>> =
        ServiceLoaderBlock().invoke(scope)
            .filter { it is InternalEventTracker && it.isInternalEventTrackingEnabled() }
            .toSet()
}
