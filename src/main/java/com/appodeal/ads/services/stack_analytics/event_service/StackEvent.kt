package com.appodeal.ads.services.stack_analytics.event_service

/**
 * A stored event: its row id and its JSON.
 */
internal class StackEvent(val id: Long, val data: String)
