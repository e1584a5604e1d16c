/*
 * Describes how fragment views end a transition. ViewStates applies a final state to a view,
 * Operation pairs a fragment with the state it should reach, and AnimationInfo records when a
 * view's animation has finished. EffectsController holds the container whose views these concern.
 */
@file:Suppress("DEPRECATION")

package transition

import android.app.Fragment
import android.view.View
import android.view.ViewGroup

/**
 * The state a fragment's view ends a transition in.
 */
enum class ViewStates {
    REMOVED, VISIBLE, GONE, INVISIBLE;

    companion object {

        // REMOVED takes the view out of its parent; the others set its visibility.
        fun applyState(state: ViewStates, view: View?) {
            // A fragment with no view is skipped.
            if (view == null) return
            when (state) {
                // A view that is already detached has no ViewGroup parent and is left as it is.
                REMOVED -> (view.parent as? ViewGroup)?.removeView(view)
                VISIBLE -> view.visibility = View.VISIBLE
                GONE -> view.visibility = View.GONE
                INVISIBLE -> view.visibility = View.INVISIBLE
            }
        }
    }
}

/**
 * A pending change to a fragment's view.
 */
class Operation(val fragment: Fragment, val finalState: ViewStates)

/**
 * Runs the transitions of the views in one container.
 */
class EffectsController(val container: ViewGroup)

/**
 * One view's animation in a transition.
 */
class AnimationInfo {

    var isComplete = false
        private set

    fun complete() {
        // Completion is one-way; nothing here resets it to false.
        isComplete = true
    }
}
