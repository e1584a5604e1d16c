// Stand-in for the material text field layout; the real one keeps these members private.
package com.google.android.material.textfield

import android.content.Context
import android.text.Editable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

class TextInputLayout(context: Context) : LinearLayout(context) {
    var restoringSavedState = false
    var counterEnabled = false
    var placeholderEnabled = false
    val counterView = TextView(context)
    val placeholderView = TextView(context)

    /** Whether the label's last update was animated; null before any update. */
    var labelAnimated: Boolean? = null
        private set

    fun updateLabelState(animate: Boolean, force: Boolean) {
        // Records animate and ignores force; material's method expands or collapses the hint
        // instead.
        labelAnimated = animate
    }

    fun updateCounter(text: Editable?) {
        counterView.text = (text?.length ?: 0).toString()
    }

    fun updatePlaceholderText(text: Editable?) {
        placeholderView.visibility = if (text.isNullOrEmpty()) View.VISIBLE else View.GONE
    }
}
