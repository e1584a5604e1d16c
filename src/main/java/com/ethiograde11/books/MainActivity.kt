/*
 * Starts a consent check at launch by asking the User Messaging Platform to refresh this app's
 * consent information.
 */
package com.ethiograde11.books

import android.app.Activity
import android.os.Bundle

import app.listeners.MultiCallbackListener

import com.google.android.ump.UserMessagingPlatform

/**
 * The app's start: it asks for the user's consent state, then for the consent form if one is
 * required.
 */
class MainActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // One MultiCallbackListener, kind 0 and bound to this activity, is passed as the update's
        // callback.
        UserMessagingPlatform.getConsentInformation(this)
            .requestConsentInfoUpdate(this, MultiCallbackListener(this, 0))
    }
}
