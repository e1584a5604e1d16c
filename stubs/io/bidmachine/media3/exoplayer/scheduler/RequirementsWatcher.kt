// Stand-in for the bidding SDK's requirements watcher.
package io.bidmachine.media3.exoplayer.scheduler

class RequirementsWatcher {
    fun interface Listener {
        fun onRequirementsStateChanged(requirementsWatcher: RequirementsWatcher, notMetRequirements: Int)
    }
}
