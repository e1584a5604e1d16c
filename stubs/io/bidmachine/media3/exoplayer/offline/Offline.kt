// Stand-in for the bidding SDK's downloads: each keeps the state it is told of.
package io.bidmachine.media3.exoplayer.offline

import io.bidmachine.media3.exoplayer.scheduler.RequirementsWatcher

class DownloadManager {
    var notMetRequirements = 0
        private set

    companion object {
        fun onRequirementsChanged(manager: DownloadManager, watcher: RequirementsWatcher, notMetRequirements: Int) {
            manager.notMetRequirements = notMetRequirements
        }
    }
}

class ProgressiveDownloader {
    var contentLength = -1L
        private set
    var bytesCached = 0L
        private set

    companion object {
        /**
         * Only stores the totals and drops newBytesCached, unlike media3, which computes a
         * percentage and reports it to a progress listener.
         */
        fun onCacheProgress(downloader: ProgressiveDownloader, contentLength: Long, bytesCached: Long, newBytesCached: Long) {
            downloader.contentLength = contentLength
            downloader.bytesCached = bytesCached
        }
    }
}
