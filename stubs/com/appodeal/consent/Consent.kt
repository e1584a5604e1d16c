// Stand-in for the consent SDK's listener types; a dismissal goes to the listener it is handed.
package com.appodeal.consent

class ConsentManagerError(message: String) : Exception(message)

fun interface OnConsentFormDismissedListener {
    fun onConsentFormDismissed(error: ConsentManagerError?)
}

fun interface OnConsentFormLoadFailureListener {
    fun onConsentFormLoadFailure(error: ConsentManagerError?)
}

object ConsentManager {
    fun notifyFormDismissed(listener: OnConsentFormDismissedListener, error: ConsentManagerError?) =
        listener.onConsentFormDismissed(error)
}
