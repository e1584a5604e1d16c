// Stand-in for the ad SDK's load operation.
package com.unity3d.services.ads.operation.load

import com.appodeal.ads.logCall
import com.unity3d.ads.UnityAds

class LoadOperationState {
    companion object {
        fun b(state: LoadOperationState, error: UnityAds.UnityAdsLoadError, message: String) =
            logCall("LoadOperationState", "b", state, error, message)
    }
}
