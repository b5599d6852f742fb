/*
 * Rewrites a name-based android.resource URI of the form authority/type/name into the numeric-id
 * form, and returns null for any other URI.
 */
package app.image.loader

import android.content.ContentResolver
import android.net.Uri
import request.RequestContext

class AndroidResourceUriLoader : ModelLoader<Uri, Uri> {

    override fun load(uri: Uri, options: RequestContext): Uri? {
        return if (!isAndroidResourceUri(uri)) null
        else {
            val authority = uri.authority ?: ""
            // getResourcesForApplication throws NameNotFoundException when no package matches the
            // authority. The empty fallback above is never used, because isAndroidResourceUri
            // already required a non-blank authority.
            val res = options.context.packageManager.getResourcesForApplication(authority)
            val path = uri.pathSegments
            val resourceType = path[0]
            val resourceName = path[1]
            val id = res.getIdentifier(resourceName, resourceType, authority)
            check(id != 0) { "Invalid android.resource URI: $uri" }

            Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + authority + "/" + id)
        }
    }

    private fun isAndroidResourceUri(uri: Uri): Boolean =
            uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE
                    && uri.authority != null
                    && !uri.authority!!.isBlank()
                    && uri.pathSegments.size == 2
}
