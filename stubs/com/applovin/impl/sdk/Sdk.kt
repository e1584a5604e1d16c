// Stand-in for the ad SDK's internal services; each call writes a debug line.
package com.applovin.impl.sdk

import android.adservices.topics.GetTopicsRequest
import android.app.Activity
import android.view.View

import com.applovin.impl.u9
import com.applovin.sdk.AppLovinBidTokenCollectionListener
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.appodeal.ads.logCall

class AppLovinAdServiceImpl {
    companion object {
        fun a(service: AppLovinAdServiceImpl, task: u9) = logCall("AppLovinAdServiceImpl", "a", service, task)
    }
}

@Suppress("ClassName")
class g_2 {
    companion object {
        fun j(owner: g_2, view: View) = logCall("g_2", "j", owner, view)
    }
}

class j {
    companion object {
        fun d(owner: j, activity: Activity) = logCall("j", "d", owner, activity)
        fun c(owner: j, value: String) = logCall("j", "c", owner, value)
    }
}

@Suppress("ClassName")
class k_2 {
    companion object {
        fun t(owner: k_2, configuration: AppLovinSdkInitializationConfiguration) = logCall("k_2", "t", owner, configuration)
    }
}

@Suppress("ClassName")
class l_2 {
    companion object {
        fun a(owner: l_2, listener: AppLovinBidTokenCollectionListener) = logCall("l_2", "a", owner, listener)
    }
}

@Suppress("ClassName")
class m_2 {
    companion object {
        fun a(owner: m_2, listener: AppLovinBidTokenCollectionListener) = logCall("m_2", "a", owner, listener)
    }
}

@Suppress("ClassName")
class q_2 {
    companion object {
        fun a(owner: q_2, value: Long?) = logCall("q_2", "a", owner, value)
    }
}

@Suppress("ClassName")
class w_2 {
    companion object {
        fun e(owner: w_2, request: GetTopicsRequest) = logCall("w_2", "e", owner, request)
        fun c(owner: w_2, value: String) = logCall("w_2", "c", owner, value)
        fun d(owner: w_2, values: List<*>) = logCall("w_2", "d", owner, values)
    }
}
