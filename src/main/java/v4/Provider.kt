/*
 * Gives this package aliases for the inject package's deferred-handler and provider types.
 */
package v4

typealias DeferredHandler = inject.DeferredHandler

typealias Provider = inject.Provider
