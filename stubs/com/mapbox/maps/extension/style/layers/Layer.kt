// Stand-in for the Mapbox Maps style extension (not served): the layer base and the style's layer functions.
package com.mapbox.maps.extension.style.layers

import com.mapbox.maps.LayerPosition
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility

/** Keeps its properties by their style-spec names ("icon-image", "visibility", "filter"...). */
abstract class Layer(val layerId: String, val sourceId: String?) {
    val properties = LinkedHashMap<String, Any?>()
    val visibility get() = properties["visibility"] as Visibility?
    val filter get() = properties["filter"] as Expression?
    open fun visibility(visibility: Visibility): Layer = apply { properties["visibility"] = visibility }
}

fun Style.addLayer(layer: Layer) = insertLayer(layer, null)

fun Style.addPersistentLayer(layer: Layer, position: LayerPosition? = null) {
    insertLayer(layer, position)
    persistentLayerIds += layer.layerId
}

fun Style.getLayer(layerId: String): Layer? = layers.find { it.layerId == layerId }

inline fun <reified T : Layer> Style.getLayerAs(layerId: String): T? = getLayer(layerId) as? T
