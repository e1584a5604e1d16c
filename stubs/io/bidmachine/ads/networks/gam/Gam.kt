// Stand-in for the bidding SDK's ad manager network classes.
package io.bidmachine.ads.networks.gam

import android.app.Activity
import android.content.Context

import com.appodeal.ads.logCall

import io.bidmachine.AdsFormat

@Suppress("ClassName")
class l_2

@Suppress("ClassName")
class O_2

@Suppress("ClassName")
class F_2

class j {
    companion object {
        fun a(owner: j, format: AdsFormat, request: l_2) = logCall("gam.j", "a", owner, format, request)
    }
}

@Suppress("ClassName")
class w_2 {
    companion object {
        fun a(owner: w_2, context: Context, request: O_2) = logCall("gam.w_2", "a", owner, context, request)
    }
}

@Suppress("ClassName")
class E_2 {
    companion object {
        fun c(owner: E_2, activity: Activity, ad: F_2) = logCall("gam.E_2", "c", owner, activity, ad)
    }
}
