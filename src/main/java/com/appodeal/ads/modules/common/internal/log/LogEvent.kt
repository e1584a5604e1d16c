package com.appodeal.ads.modules.common.internal.log

/**
 * One line for the event log; logLevel names its level of detail.
 */
class LogEvent(
    val key: String,
    val event: String,
    val message: String?,
    val logLevel: String
)
