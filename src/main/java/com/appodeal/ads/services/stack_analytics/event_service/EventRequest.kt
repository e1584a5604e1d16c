/*
 * Sends stored events to the collector. sendEvents hands this request and the batch to
 * RequestWithTimeoutJob, while send performs the HTTP POST itself. The blocking connection work
 * runs on the IO dispatcher inside async while the caller suspends in await. Failures come back as
 * a failed Result instead of being thrown.
 */
package com.appodeal.ads.services.stack_analytics.event_service

import com.appodeal.ads.ext.asFailure

import core.Environment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

import org.json.JSONArray
import org.json.JSONObject

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Sends a batch of events to the collector at url within timeout milliseconds.
 */
internal class EventRequest(
    private val url: String?,
    private val env: Environment,
    val timeout: Long = 10_000L
) {

    suspend fun sendEvents(events: List<StackEvent>): Result<Any?> = RequestWithTimeoutJob(this, events).run()

    /**
     * POSTs the events as a JSON array; a 2xx answer is a success. Cancellation disconnects, so a
     * slow collector can't hold the caller past its timeout.
     */
    suspend fun send(events: List<StackEvent>): Result<Any?> = coroutineScope {
        val connection = try {
            URL(url).openConnection() as HttpURLConnection
        } catch (e: IOException) {
            // A malformed or null url makes URL throw MalformedURLException, an IOException, which
            // is returned here as a failure.
            return@coroutineScope e.asFailure()
        }
        val request = async(Dispatchers.IO) {
            runCatching {
                // Each stored string is parsed back into JSON, so one corrupt row fails the whole
                // batch.
                val body = JSONArray(events.map { JSONObject(it.data) }).toString()
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(body.toByteArray()) }
                val code = connection.responseCode
                // A 404 or 503 becomes an IOException, which runCatching turns into a failure. A
                // 204 succeeds with the value 204.
                if (code !in 200..299) throw IOException("Event request failed: HTTP $code")
                code
            }
        }
        try {
            request.await()
        } finally {
            // This runs after every outcome, so the connection is released even when await throws.
            connection.disconnect()
        }
    }
}
