/*
 * Parses any string into a Uri without validating it; it never returns null.
 */
package app.image.loader

import android.net.Uri
import request.RequestContext

class StringUriLoader : ModelLoader<String, Uri> {

    override fun load(uriString: String, options: RequestContext): Uri {
        return Uri.parse(uriString)
    }
}
