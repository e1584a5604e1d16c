// Stand-in for the ad SDK's init failure call: the failure goes to the listener it is handed.
package com.unity3d.services.core.properties

import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds

object SdkProperties {
    fun a(listener: IUnityAdsInitializationListener, error: UnityAds.UnityAdsInitializationError, message: String) =
        listener.onInitializationFailed(error, message)
}
