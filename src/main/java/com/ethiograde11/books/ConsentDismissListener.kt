/*
 * Logs the outcome of the UMP consent form: either an error with its code and message, or a plain
 * dismissal.
 */
package com.ethiograde11.books

import android.util.Log

import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

/**
 * Hears that the consent form has closed, or could not be shown.
 */
class ConsentDismissListener : ConsentForm.OnConsentFormDismissedListener {

    override fun onConsentFormDismissed(formError: FormError?) {
        // A non-null FormError means the form failed; null means the user closed it normally.
        if (formError != null) {
            Log.e(TAG, "Consent form error ${formError.errorCode}: ${formError.message}")
        } else {
            Log.i(TAG, "Consent form dismissed")
        }
    }

    private companion object {
        /**
         * This tag marks every line logged here.
         */
        const val TAG = "ConsentDismissListener"
    }
}
