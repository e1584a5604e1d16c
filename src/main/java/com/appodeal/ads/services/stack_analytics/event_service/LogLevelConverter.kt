/*
 * Maps a log-level name, case-insensitively, to its rank: error is 1 and verbose is 5.
 */
package com.appodeal.ads.services.stack_analytics.event_service

internal object LogLevelConverter {

    private val levels = listOf("error", "warning", "info", "debug", "verbose")

    /**
     * A higher number is a more detailed level; an unknown name counts as the least detailed, 0.
     */
    fun toInt(level: String?): Int = levels.indexOf(level?.lowercase()) + 1
}
