/*
 * Wraps a throwable as a failed Result of any value type.
 */
package com.appodeal.ads.ext

fun <T> Throwable.asFailure(): Result<T> = Result.failure(this)
