// Stand-in for the bidding adapter's initializer and its listeners.
package com.appodeal.ads.adapters.bidmachine

import com.appodeal.ads.networking.LoadingError

@Suppress("ClassName")
interface b_2 {
    fun onInitializationFinished()
    fun onInitializationFailed(error: LoadingError)
}

/** c tells whether the network is initialized; a holds the listeners still waiting. */
@Suppress("ClassName")
class c_2(@JvmField var c: Boolean) {
    @JvmField val a: MutableList<b_2> = mutableListOf()
}
