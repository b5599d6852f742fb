/*
 * Converts a model T into V for a request; the implementations shown return null for models they
 * reject.
 */
package app.image.loader

import request.RequestContext

interface ModelLoader<T, V> {
    fun load(model: T, options: RequestContext): V?
}
