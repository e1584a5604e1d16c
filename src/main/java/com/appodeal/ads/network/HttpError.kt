/*
 * A sealed family of HTTP failures; the timeout case is one shared object.
 */
package com.appodeal.ads.network

sealed class HttpError(message: String) : Exception(message) {

    object TimeoutError : HttpError("Request timed out")
}
