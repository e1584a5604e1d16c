// Stand-in for the bidding SDK's cache writer progress listener.
package io.bidmachine.media3.datasource.cache

class CacheWriter {
    fun interface ProgressListener {
        fun onProgress(contentLength: Long, bytesCached: Long, newBytesCached: Long)
    }
}
