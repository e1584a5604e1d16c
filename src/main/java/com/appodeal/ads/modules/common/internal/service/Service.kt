/*
 * A marker type for loadable SDK modules, plus the capability a module implements to receive
 * internal analytics events.
 */
package com.appodeal.ads.modules.common.internal.service

/**
 * A module the SDK loads with java.util.ServiceLoader; Options is what it is started with.
 */
interface Service<Options>

/**
 * A service that takes the SDK's own analytics events.
 */
interface InternalEventTracker {

    fun isInternalEventTrackingEnabled(): Boolean

    fun trackInternalEvent(eventName: String, params: Map<String, Any?>)
}
