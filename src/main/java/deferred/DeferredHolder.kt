/*
 * Keeps the waiting party in an AtomicReference that threads can clear without locking.
 */
package deferred

import java.util.concurrent.atomic.AtomicReference

/**
 * Holds what waits for a deferred value; the reference is cleared once the value has come.
 */
class DeferredHolder(waiting: Any?) {

    val reference = AtomicReference(waiting)
}
