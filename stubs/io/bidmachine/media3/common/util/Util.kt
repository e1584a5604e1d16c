// Stand-in for the bidding SDK's player utilities and listener set.
package io.bidmachine.media3.common.util

import com.appodeal.ads.logCall

import io.bidmachine.media3.common.FlagSet

import playback.EventReceiver
import playback.PlaybackEvent
import playback.TaskHandler

fun interface Consumer {
    fun accept(t: Any?)
}

class ListenerSet {
    fun interface Event {
        fun invoke(listener: Any?)
    }

    fun interface IterationFinishedEvent {
        fun invoke(player: Any?, flags: FlagSet)
    }
}

object Util {
    fun d(receiver: EventReceiver, handler: TaskHandler, event: PlaybackEvent) = logCall("Util", "d", receiver, handler, event)

    fun e(handler: TaskHandler, runnable: Runnable, token: Any?) = logCall("Util", "e", handler, runnable, token)
}
