package util

/**
 * Holds one value that a task reads when it runs.
 */
class Holder(@JvmField var value: Any?)
