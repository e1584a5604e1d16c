/*
 * A Runnable whose kind picks the action taken on its target. Kinds other than 23 do nothing.
 */
package tasks

import android.app.Activity

/**
 * Kind 23 finishes the target activity (the video player, once it has reported its close).
 */
class SwitchingRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {

    override fun run() {
        if (kind == 23) {
            (target as Activity).finish()
        }
    }
}
