package binding

/**
 * Holds the listener an ad object reports to.
 */
class ListenerBox(@JvmField var listener: Any?)
