/*
 * Checks click and animation-update routing. Icon delegates clear text, toggle a password mask or
 * fade an icon. ClickDispatcher and AnimatorUpdateDispatcher pick their action from an integer
 * kind. Targets that only forward the call are checked through the log, which must mention each
 * one by its string form.
 */
package app.listeners

import android.animation.ValueAnimator
import android.app.*
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.*
import com.applovin.exoplayer2.ui.ControlsAnimationHelper
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.appodeal.ads.CallbackDialog
import com.appodeal.ads.adapters.iab.unified.VideoPlayerActivity
import com.google.android.material.datepicker.DatePickerDialogFragment
import io.bidmachine.media3.ui.*
import io.bidmachine.rendering.internal.adform.BaseAdForm
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class ClickRoutesTest {
    private val a = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val icon = View(a)

    @Test
    fun clearText() {
        val e = EditText(a).apply { setText("abc") }
        ClearTextIconDelegate(icon, e).iconView.performClick()
        // With no EditText paired, the click leaves its icon visible. The icon paired with text is
        // hidden once that text is cleared.
        val lone = ClearTextIconDelegate(View(a), null).iconView.apply { performClick() }
        assertEquals(listOf("", View.GONE, View.VISIBLE), listOf("${e.text}", icon.visibility, lone.visibility))
    }

    @Test
    fun passwordToggle() {
        val e = EditText(a).apply { setText("secret"); transformationMethod = PasswordTransformationMethod(); setSelection(3) }
        PasswordToggleIconDelegate(icon, e)
        // Each click flips between shown and masked. The first removes the transformation and
        // activates the icon, the second restores both, and the selection end stays at 3 each
        // time.
        for (shown in listOf(true, false)) {
            icon.performClick()
            assertEquals(listOf(shown, shown, 3), listOf(e.transformationMethod == null, icon.isActivated, e.selectionEnd))
        }
    }

    @Test
    fun animatedIconFades() {
        AnimatedEndIconDelegate(icon)
        icon.performClick()
        // The fade runs as UI-thread work, so the looper is drained, delayed tasks included,
        // before alpha is read.
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
        assertEquals(0f, icon.alpha)
    }

    @Test
    fun closingPlayer() {
        val seen = mutableListOf<Int>()
        // With no video view the reported position is 0. A video seeked to 1234 reports 0 while
        // paused and 1234 while playing. The listener asserts the activity is not yet finishing,
        // so the report comes before finish.
        for (playing in listOf(null, false, true)) {
            val p = Robolectric.buildActivity(VideoPlayerActivity::class.java).setup().get()
            p.playerListener = VideoPlayerActivity.PlayerListener { pos, _ -> assertFalse(p.isFinishing); seen.add(pos) }
            if (playing != null) p.videoView = VideoView(p).apply { seekTo(1234); if (playing) start() }
            ClickDispatcher(p, 4).onClick(null)
            assertTrue(p.isFinishing)
        }
        assertEquals(listOf(0, 0, 1234), seen)
    }

    @Test
    fun dialogsAndToggle() {
        var ran = false
        val alert = AlertDialog.Builder(a).create().apply { show() }
        val picker = DatePickerDialogFragment()
        // Kinds 5, 6 and 7 run the dialog's callback, dismiss the shown alert and switch the
        // picker into text input mode.
        listOf(CallbackDialog { ran = true }, alert, picker).forEachIndexed { i, t -> ClickDispatcher(t, i + 5).onClick(null) }
        assertTrue(ran && picker.inTextInputMode && !alert.isShowing)
    }

    @Test
    fun forwards() {
        val clicks = mapOf(3 to MaxNativeAd(), 8 to PlayerControlView(), 9 to SettingsItemHolder(),
            10 to SubSettingsItemHolder(), 11 to TrackItemAdapter(), 12 to TrackSelectionListener(), 13 to BaseAdForm())
        val ticks = mapOf(2 to ControlsAnimationHelper(), 4 to DefaultTimeBar())
        clicks.forEach { (k, t) -> ClickDispatcher(t, k).onClick(null) }
        ticks.forEach { (k, t) -> AnimatorUpdateDispatcher(t, k).onAnimationUpdate(ValueAnimator()) }
        // Each target's string form must appear in at least one logged message.
        for (t in clicks.values + ticks.values) assertTrue("$t", ShadowLog.getLogs().any { "$t" in it.msg })
    }
}
