// Stand-in for the mobile ads SDK's internal deferred reference and its value check.
package com.google.android.gms.internal.ads

import java.util.concurrent.atomic.AtomicReference

class DeferredAdsReference(waiting: Any?) {
    val reference = AtomicReference(waiting)
}

object InternalChecks {
    fun verify(value: Any?) {
        checkNotNull(value) { "No value provided" }
    }
}
