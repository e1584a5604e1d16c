package callbacks

/**
 * Marks a callback that an event source may hold.
 */
interface EventCallback
