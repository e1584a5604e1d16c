/*
 * A Provider that forwards to a replaceable delegate. It starts with EMPTY, so get returns null
 * until a real provider is set.
 */
package components

import inject.DeferredHandler
import inject.Provider

/**
 * A provider whose value comes later: it is made with the handler that waits for it, and gives
 * nothing until provide (TaskRunnable case 6) sets its delegate.
 */
class DeferredProvider(@JvmField var handler: DeferredHandler?) : Provider {

    @JvmField
    var delegate: Provider = EMPTY

    override fun get(): Any? = delegate.get()

    companion object {
        @JvmField
        val EMPTY = Provider { null }
    }
}
