/*
 * Passes each emitted wind layer to the fragment's setupSymbolLayer; a null emission hides the
 * layer with id wind_symbol_layer, and nothing happens while the map has no style.
 */
package com.core.nautical.map.fragment

import app.util.hideLayer
import com.core.nautical.map.style.SymbolLayer
import kotlinx.coroutines.flow.FlowCollector

internal class WindSymbolLayerCollector(private val fragment: MapboxMapFragment) :
    FlowCollector<SymbolLayer.WindSymbolLayer?> {
    override suspend fun emit(value: SymbolLayer.WindSymbolLayer?) {
        value?.let {
            fragment.setupSymbolLayer(it)
        } ?: (fragment.binding.mapboxMapView.mapboxMap.style?.let { hideLayer(it, "wind_symbol_layer") })
    }
}
