package app.cachekey

import android.content.ContentResolver
import android.net.Uri
import request.RequestContext
import app.util.ConfigUtils

/**
 * A factory for generating cache keys for [Uri].
 *
 * Useful for cache keys when resources are referenced by a [Uri] which may be affected by configuration.
 */
class UriCacheKeyGenerator: CacheKeyGenerator<Uri> {
    override fun generate(item: Uri, requestContext: RequestContext): String {

        // android.resource URIs can resolve to different resources per configuration, so the
        // configuration key keeps each variant's cache entry apart.
        return if (item.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE){
            val resources = requestContext.context.resources
            "$item-${ConfigUtils.configurationKey(resources.configuration)}"
        } else {
            // Other schemes are keyed on the URI text alone.
            item.toString()
        }
    }

}
