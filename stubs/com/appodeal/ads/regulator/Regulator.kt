// Stand-in for the ad SDK's consent results.
package com.appodeal.ads.regulator

import com.appodeal.consent.ConsentManagerError

class ConsentFormDismissed private constructor() {
    companion object {
        @JvmField val INSTANCE = ConsentFormDismissed()
    }
}

class ConsentFormFailure(val error: ConsentManagerError)
