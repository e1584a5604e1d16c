// Stand-in for the appcompat search view; the real one keeps these members private.
package androidx.appcompat.widget

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout

class SearchView(context: Context) : LinearLayout(context) {
    val mSearchSrcTextView = EditText(context)
    var mUserQuery: CharSequence? = null
    var mVoiceButtonEnabled = false
    var mIconified = false
    val mGoButton = ImageView(context)
    val mVoiceButton = ImageView(context)
    val mCloseButton = ImageView(context)
    val mSubmitArea = LinearLayout(context)
    var mOnQueryChangeListener: OnQueryTextListener? = null
    var mOldQueryText: CharSequence? = null

    interface OnQueryTextListener {
        fun onQueryTextChange(newText: String): Boolean
    }

    // The go button shows while there is a query to submit.
    fun updateSubmitButton(hasText: Boolean) {
        // Follows hasText alone; appcompat's method also needs submit enabled and focus, and
        // weighs the voice button.
        mGoButton.visibility = if (hasText) View.VISIBLE else View.GONE
    }

    fun updateCloseButton() {
        mCloseButton.visibility = if (mSearchSrcTextView.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun updateSubmitArea() {
        val shown = mGoButton.visibility == View.VISIBLE || mVoiceButton.visibility == View.VISIBLE
        mSubmitArea.visibility = if (shown) View.VISIBLE else View.GONE
    }
}
