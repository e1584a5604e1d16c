/*
 * Opens a URL string as an input stream; a malformed URL throws MalformedURLException.
 */
package app.task

import java.io.InputStream
import java.net.URL

object UrlStreamOpener : com.ironsource.m2_2 {

    override fun a(url: String): InputStream {
        return URL(url).openStream()
    }
}
