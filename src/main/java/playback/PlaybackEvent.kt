/*
 * Marker interfaces with no members; they only give playback values a type.
 */
package playback

/**
 * An event on its way from a player to a receiver.
 */
interface PlaybackEvent

interface EventReceiver

interface TaskHandler
