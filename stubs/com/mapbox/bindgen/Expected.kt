// Stand-in for Mapbox bindgen (not served): a value-or-error result and the empty value.
package com.mapbox.bindgen

class Expected<E, V>(val error: E? = null, val value: V? = null) {
    val isError get() = error != null
    override fun toString() = if (isError) "Expected(error=$error)" else "Expected(value=$value)"
}

object None
