/*
 * Three end-icon delegates send their icon's clicks to one ClickDispatcher type, told apart by the
 * kind passed with each delegate: 0 for clear-text, 1 for animated, 2 for password toggle. The
 * clear-text and password-toggle delegates offer refreshIconState, which matches the icon to the
 * field's current text or masking. The animated delegate fades its icon in or out.
 */
package app.listeners

import android.animation.ValueAnimator
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Checkable
import android.widget.EditText

/**
 * The end icon of a text field; each delegate sets its icon's click listener.
 */
abstract class EndIconDelegate(val iconView: View)

class ClearTextIconDelegate(iconView: View, val editText: EditText?) : EndIconDelegate(iconView) {

    init {
        iconView.setOnClickListener(ClickDispatcher(this, 0))
    }

    // The clear icon shows only while there is text to clear.
    fun refreshIconState() {
        // A missing field counts as empty, so the icon is hidden when no EditText is bound.
        iconView.visibility = if (editText?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}

class AnimatedEndIconDelegate(iconView: View) : EndIconDelegate(iconView) {

    init {
        iconView.setOnClickListener(ClickDispatcher(this, 1))
    }

    // Fades a shown icon out and a faded one back in.
    fun handleIconClick() {
        // Any partial alpha, such as 0.4 mid-fade, counts as shown and fades to 0. Only an alpha
        // of exactly 0 fades back to 1.
        val to = if (iconView.alpha > 0f) 0f else 1f
        // A new animator starts from the current alpha on each click, so a click mid-fade runs
        // from where the icon is now.
        ValueAnimator.ofFloat(iconView.alpha, to).apply {
            addUpdateListener(AnimatorUpdateDispatcher(this@AnimatedEndIconDelegate, 0))
            start()
        }
    }
}

class PasswordToggleIconDelegate(iconView: View, val editText: EditText?) : EndIconDelegate(iconView) {

    init {
        iconView.setOnClickListener(ClickDispatcher(this, 2))
    }

    // The toggle is checked and activated while the password is shown in plain text.
    fun refreshIconState() {
        // With no field, or with a field still masked by PasswordTransformationMethod, the toggle
        // reads as off.
        val visible = editText != null && editText.transformationMethod !is PasswordTransformationMethod
        // The checked state below is set only when the icon view implements Checkable.
        iconView.isActivated = visible
        (iconView as? Checkable)?.isChecked = visible
    }
}
