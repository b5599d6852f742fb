/*
 * Turns each emitted selection of map layers into a loaded style with matching raster-layer
 * visibility. The view model resolves which style to use and which layers to show. Then, in the
 * callback setupMapStyle runs with the style, each layer in MapboxConfiguration.mapLayers is set
 * to visible or hidden.
 */
package com.core.nautical.map.fragment

import com.core.nautical.map.configuration.MapboxConfiguration
import com.mapbox.maps.MapboxLogger
import com.mapbox.maps.extension.style.layers.generated.RasterLayer
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import kotlinx.coroutines.flow.FlowCollector

internal class MapLayersCollector(private val fragment: MapboxMapFragment) :
    FlowCollector<List<MapboxConfiguration.MapLayer>> {
    override suspend fun emit(value: List<MapboxConfiguration.MapLayer>) {
        val (style, layersToShow) = fragment.viewModel.resolveStyleAndLayers(value)
        fragment.setupMapStyle(style) {
            MapboxConfiguration.mapLayers.forEach { mapLayer ->
                val visibility =
                    if (mapLayer in layersToShow) Visibility.VISIBLE else Visibility.NONE
                // A layer that is absent from the style, or is not a RasterLayer, is only logged
                // and left unchanged.
                val layerId = mapLayer.layerName
                (it.getLayer(layerId) as? RasterLayer)?.visibility(visibility)
                    ?: MapboxLogger.logE(
                        "Mbgl-LayerUtils",
                        "Given layerId = $layerId is not requested type in Layer",
                    )
            }
        }
    }
}
