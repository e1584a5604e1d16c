package app.listeners

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import androidx.appcompat.widget.SearchView

import com.google.android.material.textfield.TextInputLayout

// One watcher class shared by several owners; kind selects which owner's callbacks run.
class SwitchingTextWatcher(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : TextWatcher {

    /**
     * beforeTextChanged does nothing for any kind; all work happens after the text has changed.
     */
    override fun beforeTextChanged(
        charSequence: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
        when (kind) {
            0, 1 -> Unit
            else -> Unit
        }
    }

    /**
     * Kinds other than 0 and 1 treat target as a SearchView and resync its stored query and
     * buttons on every change, telling its query listener when the query differs from the last.
     */
    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        when (kind) {
            0, 1 -> Unit
            else -> {
                val searchView = target as SearchView
                val text = searchView.mSearchSrcTextView.text
                searchView.mUserQuery = text
                // One emptiness check drives both the submit button and the voice-button rule
                // below.
                val isEmpty = TextUtils.isEmpty(text)
                searchView.updateSubmitButton(!isEmpty)
                // The voice button only shows for an empty, expanded query and then replaces the go button.
                var voiceVisibility = View.GONE
                if (searchView.mVoiceButtonEnabled && !searchView.mIconified && isEmpty) {
                    searchView.mGoButton.visibility = View.GONE
                    voiceVisibility = View.VISIBLE
                }
                searchView.mVoiceButton.visibility = voiceVisibility
                searchView.updateCloseButton()
                searchView.updateSubmitArea()
                if (searchView.mOnQueryChangeListener != null && !TextUtils.equals(s, searchView.mOldQueryText)) {
                    searchView.mOnQueryChangeListener!!.onQueryTextChange(s.toString())
                }
                searchView.mOldQueryText = s.toString()
            }
        }
    }

    /**
     * Kind 0 keeps a TextInputLayout's label, counter and placeholder in step with the text. Kind
     * 1 filters a debug list by the new text.
     */
    override fun afterTextChanged(editable: Editable?) {
        when (kind) {
            0 -> {
                val layout = target as TextInputLayout
                // While saved state is being restored, false is passed here, so the label is
                // updated without animating.
                layout.updateLabelState(!layout.restoringSavedState, false)
                if (layout.counterEnabled) {
                    layout.updateCounter(editable)
                }
                if (layout.placeholderEnabled) {
                    layout.updatePlaceholderText(editable)
                }
            }
            // A null editable filters by the string "null", because Kotlin's toString on a null
            // receiver returns that.
            1 -> (target as com.appodeal.ads.utils.debug.SearchableDebugList).listFilter.filter(editable.toString())
            else -> Unit
        }
    }
}
