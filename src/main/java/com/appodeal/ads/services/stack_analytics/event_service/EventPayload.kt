/*
 * Wraps an event payload as an untyped map with no added behaviour.
 */
package com.appodeal.ads.services.stack_analytics.event_service

internal class EventPayload(
    val payload: Map<*, *>
)
