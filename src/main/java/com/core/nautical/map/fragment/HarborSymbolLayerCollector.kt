/*
 * Passes each emitted harbor layer to the fragment's setupSymbolLayer; a null emission hides the
 * layer with id harbor_symbol_layer, and nothing happens while the map has no style.
 */
package com.core.nautical.map.fragment

import app.util.hideLayer
import com.core.nautical.map.style.SymbolLayer
import kotlinx.coroutines.flow.FlowCollector

internal class HarborSymbolLayerCollector(private val fragment: MapboxMapFragment) :
    FlowCollector<SymbolLayer.HarborSymbolLayer?> {
    override suspend fun emit(value: SymbolLayer.HarborSymbolLayer?) {
        value?.let {
            fragment.setupSymbolLayer(it)
        } ?: fragment.binding.mapboxMapView.mapboxMap.style?.let { hideLayer(it, "harbor_symbol_layer") }
    }
}
