// Stand-in for the ad SDK's token call: the token goes to the listener it is handed.
package com.unity3d.services

import com.unity3d.ads.IUnityAdsTokenListener

object UnityAdsSDK {
    fun a(listener: IUnityAdsTokenListener, token: String) = listener.onUnityAdsTokenReady(token)
}
