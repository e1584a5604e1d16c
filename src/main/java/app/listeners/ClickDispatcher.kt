/*
 * Routes a view click to one of several owners chosen by kind, casting target to the type that
 * kind needs. Kinds 0 and 2 edit the attached text field and then refresh the end icon. Kind 4
 * reports a video close and schedules follow-up work on the UI thread. The remaining kinds hand
 * the click, usually with the clicked view, to a static helper or to a method on the target.
 */
package app.listeners

import tasks.SwitchingRunnable

import android.app.AlertDialog
import android.text.method.PasswordTransformationMethod
import android.view.View

import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.appodeal.ads.CallbackDialog
import com.appodeal.ads.adapters.iab.unified.VideoPlayerActivity

import io.bidmachine.media3.ui.PlayerControlView
import io.bidmachine.media3.ui.TrackSelectionListener

class ClickDispatcher(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> (target as ClearTextIconDelegate).run {
                val input = editText
                // With no EditText attached, nothing happens, not even an icon refresh.
                if (input != null) {
                    input.text?.clear()
                    refreshIconState()
                }
            }

            1 -> (target as AnimatedEndIconDelegate).handleIconClick()

            2 -> (target as PasswordToggleIconDelegate).run {
                val input = editText
                if (input != null) {
                    // The selection end is saved before the transformation method is swapped, so
                    // the cursor can be put back afterwards. It is restored only when
                    // non-negative, since selectionEnd is -1 when there is no selection.
                    val sel = input.selectionEnd
                    // The toggle works in two directions: masked text becomes plain, and any other
                    // state, including a custom transformation, becomes masked.
                    if (input.transformationMethod is PasswordTransformationMethod) {
                        input.transformationMethod = null
                    } else {
                        input.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (sel >= 0) {
                        input.setSelection(sel)
                    }
                    refreshIconState()
                }
            }

            3 -> MaxNativeAdView.handleNativeAdClick(target as MaxNativeAd, v)

            4 -> {
                // The position stays 0 when there is no player or it is not playing, so the close
                // callback then reports 0. For example, a player paused at 5000 still reports 0.
                var contentPosition = 0
                (target as VideoPlayerActivity).run {
                    val player = videoView
                    if (player != null && player.isPlaying) {
                        contentPosition = player.currentPosition
                    }
                    // The close is reported with false before the follow-up runnable is posted,
                    // and it is skipped silently when no player listener is set.
                    playerListener?.onPlaybackClosed(contentPosition, false)
                    runOnUiThread(SwitchingRunnable(this, 23))
                }
            }

            5 -> (target as CallbackDialog).clickAction.invoke()

            6 -> (target as AlertDialog).dismiss()

            7 -> {
                (target as com.google.android.material.datepicker.DatePickerDialogFragment).handleToggleClick()
            }

            8 -> PlayerControlView.onControlClick(target as PlayerControlView, v)

            9 -> io.bidmachine.media3.ui.SettingsItemHolder.onItemClick(target as io.bidmachine.media3.ui.SettingsItemHolder, v)

            10 -> io.bidmachine.media3.ui.SubSettingsItemHolder.onItemClick(target as io.bidmachine.media3.ui.SubSettingsItemHolder, v)

            11 -> io.bidmachine.media3.ui.TrackItemAdapter.onItemClick(target as io.bidmachine.media3.ui.TrackItemAdapter, v)

            12 -> TrackSelectionListener.onItemClick(target as TrackSelectionListener, v)

            else -> io.bidmachine.rendering.internal.controller.AdFormController.onAdFormClick(target as io.bidmachine.rendering.internal.adform.BaseAdForm, v)
        }
    }
}
