// Stand-in for the bidding SDK's DRM session events: an error reaches the listeners it is handed.
package io.bidmachine.media3.exoplayer.drm

fun interface DrmSessionEventListener {
    fun onDrmSessionManagerError(error: Exception)

    class EventDispatcher(val listeners: List<DrmSessionEventListener>) {
        companion object {
            fun c(dispatcher: EventDispatcher, listener: DrmSessionEventListener, error: Exception) =
                listener.onDrmSessionManagerError(error)
        }
    }
}

object DrmSessionErrors {
    /**
     * Calls each listener at once on the caller's thread, unlike media3's dispatcher, which posts
     * each call to the listener's handler.
     */
    fun dispatchError(error: Exception, dispatcher: DrmSessionEventListener.EventDispatcher) =
        dispatcher.listeners.forEach { it.onDrmSessionManagerError(error) }
}
