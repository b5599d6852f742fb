/*
 * Builds a file's cache key from its path, optionally followed by its modification time.
 */
package app.cachekey

import request.RequestContext
import java.io.File

class FileCacheKeyGenerator(
    private val includeModified : Boolean
): CacheKeyGenerator<File> {
    override fun generate(item: File, requestContext: RequestContext): String {
        // Example: /a/b.png modified at 1000 gives "/a/b.png:1000".
        return if (includeModified) {
            "${item.path}:${item.lastModified()}"
        } else {
            item.path
        }
    }
}
