// Stand-in for the consent platform, with no server: a consent info update succeeds at once and no
// form is required, so the dismissed listener is called with no error.
package com.google.android.ump

import android.app.Activity
import android.content.Context

import com.appodeal.ads.logCall

class FormError(val errorCode: Int, val message: String)

interface ConsentForm {
    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(formError: FormError?)
    }
}

class ConsentInformation {
    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    /**
     * Google's version also takes request parameters and a failure listener; this one calls
     * success at once.
     */
    fun requestConsentInfoUpdate(activity: Activity, onSuccess: OnConsentInfoUpdateSuccessListener) {
        logCall("ConsentInformation", "requestConsentInfoUpdate", activity, onSuccess)
        onSuccess.onConsentInfoUpdateSuccess()
    }
}

object UserMessagingPlatform {
    fun getConsentInformation(context: Context) = ConsentInformation()

    fun loadAndShowConsentFormIfRequired(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) {
        logCall("UserMessagingPlatform", "loadAndShowConsentFormIfRequired", activity, listener)
        listener.onConsentFormDismissed(null)
    }
}
