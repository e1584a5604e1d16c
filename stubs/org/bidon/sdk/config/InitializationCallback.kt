// Stand-in for the bidding SDK's init callback.
package org.bidon.sdk.config

fun interface InitializationCallback {
    fun onFinished()
}
