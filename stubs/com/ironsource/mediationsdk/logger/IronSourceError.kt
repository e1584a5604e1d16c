// Stand-in for the ad SDK's error.
package com.ironsource.mediationsdk.logger

class IronSourceError(val errorCode: Int, val errorMessage: String) {
    override fun toString() = "IronSourceError($errorCode, $errorMessage)"
}
