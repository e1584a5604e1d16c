package logging

/**
 * Whether the event log writes its debug lines.
 */
object HideControlsRunnable {

    @Volatile
    var isLoggingEnabled = false
}
