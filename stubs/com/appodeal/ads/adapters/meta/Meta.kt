// Stand-in for the audience network adapter's initializer and its listeners.
package com.appodeal.ads.adapters.meta

/** b: initialized; a: failed. */
@Suppress("ClassName")
interface c_2 {
    fun b()
    fun a()
}

@Suppress("ClassName")
class d_2 {
    @JvmField val a: MutableList<c_2> = mutableListOf()
}
