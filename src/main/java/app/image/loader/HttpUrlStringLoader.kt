/*
 * Converts an OkHttp HttpUrl to its string form and never returns null.
 */
package app.image.loader

import okhttp3.HttpUrl
import request.RequestContext

class HttpUrlStringLoader : ModelLoader<HttpUrl, String> {

    override fun load(url: HttpUrl, options: RequestContext): String {
        return url.toString()
    }
}
