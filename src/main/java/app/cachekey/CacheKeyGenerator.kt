package app.cachekey

import request.RequestContext

/**
 * Generates a cache key from a given input of type T.
 */
interface CacheKeyGenerator<T : Any> {
    /**
     * Nullable result; implementations may narrow the return type to a non-null String.
     */
    fun generate(item: T, requestContext: RequestContext): String?
}
