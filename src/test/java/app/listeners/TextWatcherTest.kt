/*
 * Checks SwitchingTextWatcher, whose integer kind picks what a text change updates. Kind 0 updates
 * a text input layout, kind 1 a filterable debug list and kind 2 a search view. Each test edits
 * the text and then reads the target's visible state.
 */
package app.listeners

import android.view.View.*
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import com.appodeal.ads.utils.debug.SearchableDebugList
import com.google.android.material.textfield.TextInputLayout
import org.junit.*
import org.junit.Assert.assertEquals
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class TextWatcherTest {
    private val c = RuntimeEnvironment.getApplication()

    @Test
    fun layoutFollowsText() {
        val l = TextInputLayout(c).apply { counterEnabled = true; placeholderEnabled = true }
        val e = EditText(c).apply { addTextChangedListener(SwitchingTextWatcher(l, 0)) }
        // Reads label animation, counter text and placeholder visibility together, so each edit is
        // checked in one comparison.
        val state = { listOf(l.labelAnimated, "${l.counterView.text}", l.placeholderView.visibility) }
        e.setText("ab")
        assertEquals(listOf(true, "2", GONE), state())
        // Restoring state is set before emptying the text; the label is then not animated, the
        // counter reads 0 and the placeholder shows.
        l.restoringSavedState = true
        e.setText("")
        assertEquals(listOf(false, "0", VISIBLE), state())
    }

    @Test
    fun searchView() {
        val s = SearchView(c)
        s.mSearchSrcTextView.addTextChangedListener(SwitchingTextWatcher(s, 2))
        val queries = mutableListOf<String>()
        s.mOnQueryChangeListener = object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String) = queries.add(newText)
        }
        fun typed(t: String, vararg shown: Int) {
            s.mSearchSrcTextView.setText(t)
            assertEquals(t, "${s.mUserQuery}")
            assertEquals(shown.toList(), listOf(s.mGoButton, s.mVoiceButton, s.mCloseButton).map { it.visibility })
        }
        typed("", GONE, GONE, GONE)
        // The voice button shows only once enabled and only for an empty query. Non-empty text
        // shows the go and close buttons instead.
        s.mVoiceButtonEnabled = true
        typed("q", VISIBLE, GONE, VISIBLE)
        typed("", GONE, VISIBLE, GONE)
        // An iconified view hides all three buttons even when the query is empty.
        s.mIconified = true
        typed("", GONE, GONE, GONE)
        // Four edits give three queries, because the edit made while iconified is not reported.
        assertEquals(listOf("", "q", ""), queries)
    }

    @Test
    fun debugListFilter() {
        val d = SearchableDebugList(listOf("alpha", "beta"))
        // Matching ignores case: ET keeps beta, which contains et, and drops alpha.
        EditText(c).apply { addTextChangedListener(SwitchingTextWatcher(d, 1)) }.setText("ET")
        assertEquals(listOf("beta"), d.shown)
    }
}
