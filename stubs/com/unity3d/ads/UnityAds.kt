// Stand-in for the ad SDK's public listeners and errors.
package com.unity3d.ads

fun interface IUnityAdsTokenListener {
    fun onUnityAdsTokenReady(token: String?)
}

fun interface IUnityAdsInitializationListener {
    fun onInitializationFailed(error: UnityAds.UnityAdsInitializationError, message: String)
}

class UnityAds {
    /**
     * Unity's enum also has INITIALIZE_FAILED and INVALID_ARGUMENT.
     */
    enum class UnityAdsLoadError { INTERNAL_ERROR, NO_FILL, TIMEOUT }
    enum class UnityAdsInitializationError { INTERNAL_ERROR, INVALID_ARGUMENT }
}
