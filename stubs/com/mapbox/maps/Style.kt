// Stand-in for Mapbox Maps (not served): a loaded style keeping its sources, layers (bottom to top), images and projection.
package com.mapbox.maps

import android.graphics.Bitmap
import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.None
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.projection.generated.Projection
import com.mapbox.maps.extension.style.sources.Source

class Style(val styleURI: String) {
    /**
     * The style's state is kept in these plain collections, which callers may read and change
     * directly; Mapbox's Style keeps it in its native renderer and exposes no such fields.
     */
    val sources = LinkedHashMap<String, Source>()
    val layers = mutableListOf<Layer>()
    val persistentLayerIds = mutableSetOf<String>()
    val images = HashMap<String, Bitmap>()
    var projection: Projection? = null

    private fun ok() = Expected<String, None>(value = None)
    private fun fail(m: String) = Expected<String, None>(error = m)

    fun addImage(imageId: String, bitmap: Bitmap): Expected<String, None> { images[imageId] = bitmap; return ok() }

    fun styleLayerExists(layerId: String) = layers.any { it.layerId == layerId }

    fun removeStyleLayer(layerId: String) =
        if (layers.removeAll { it.layerId == layerId }) ok().also { persistentLayerIds -= layerId } else fail("Layer $layerId is not in style")

    fun moveStyleLayer(layerId: String, layerPosition: LayerPosition?): Expected<String, None> {
        val layer = layers.find { it.layerId == layerId } ?: return fail("Layer $layerId is not in style")
        layers -= layer
        insertLayer(layer, layerPosition)
        return ok()
    }

    /** Puts the layer at the position; an anchor layer that isn't there puts it on top. */
    fun insertLayer(layer: Layer, position: LayerPosition?) {
        if (styleLayerExists(layer.layerId)) throw MapboxStyleException("Add layer failed: Layer ${layer.layerId} already exists")
        val above = layers.indexOfFirst { it.layerId == position?.above }
        val below = layers.indexOfFirst { it.layerId == position?.below }
        val i = when {
            above >= 0 -> above + 1
            below >= 0 -> below
            position?.at != null -> position.at.coerceIn(0, layers.size)
            else -> layers.size
        }
        layers.add(i, layer)
    }
}
