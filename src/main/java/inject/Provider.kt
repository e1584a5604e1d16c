/*
 * Lambda-friendly suppliers of values, and handlers for providers that arrive late.
 */
package inject

fun interface Provider {

    fun get(): Any?
}

/**
 * Receives the provider of a value that was not available when it was asked for.
 */
fun interface DeferredHandler {

    fun handle(provider: Provider)
}
