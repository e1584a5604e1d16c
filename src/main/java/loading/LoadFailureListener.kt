/*
 * A lambda-friendly listener that is told a load failed and given the LoadingError.
 */
package loading

import com.appodeal.ads.networking.LoadingError

fun interface LoadFailureListener {

    fun onLoadFailed(error: LoadingError)
}
