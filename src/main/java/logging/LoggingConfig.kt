/*
 * One process-wide flag, volatile so every thread sees changes promptly; it is off by default.
 */
package logging

/**
 * Whether the event log writes its debug lines.
 */
object LoggingConfig {

    @Volatile
    var isLoggingEnabled = false
}
