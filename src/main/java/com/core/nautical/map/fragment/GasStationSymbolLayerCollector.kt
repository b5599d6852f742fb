/*
 * Passes each emitted gas station layer to the fragment's setupSymbolLayer; a null emission hides
 * the layer with id gas_stations_symbol_layer, and nothing happens while the map has no style.
 */
package com.core.nautical.map.fragment

import app.util.hideLayer
import com.core.nautical.map.style.SymbolLayer
import kotlinx.coroutines.flow.FlowCollector

internal class GasStationSymbolLayerCollector(private val fragment: MapboxMapFragment) :
    FlowCollector<SymbolLayer.GasStationSymbolLayer?> {
    override suspend fun emit(value: SymbolLayer.GasStationSymbolLayer?) {
        value?.let {
            fragment.setupSymbolLayer(it)
        } ?: fragment.binding.mapboxMapView.mapboxMap.style?.let { hideLayer(it, "gas_stations_symbol_layer") }
    }
}
