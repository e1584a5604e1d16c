// Stand-in for the ad SDK's web controller: V takes the messages that m_2.b_2 builds.
package com.ironsource.sdk.controller

import com.appodeal.ads.logCall

@Suppress("ClassName")
class m_2 {
    class b_2(private val name: String, private val params: String) {
        fun a(): String = "$name($params)"
    }
}

@Suppress("ClassName")
class v_2(private val params: String) {
    class Sender {
        fun a(message: String) = logCall("v_2.Sender", "a", message)
    }

    @JvmField val V = Sender()

    fun r(): String = params
}
