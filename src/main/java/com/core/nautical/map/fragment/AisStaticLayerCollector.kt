/*
 * Passes each emitted static AIS layer to the fragment's setupSymbolLayer; a null emission hides
 * the static AIS layers instead, and nothing happens while the map has no style.
 */
package com.core.nautical.map.fragment

import app.util.hideAisStaticLayers
import com.core.nautical.map.style.SymbolLayer
import kotlinx.coroutines.flow.FlowCollector

internal class AisStaticLayerCollector(private val fragment: MapboxMapFragment) :
    FlowCollector<SymbolLayer.AISStaticLayer?> {
    override suspend fun emit(value: SymbolLayer.AISStaticLayer?) {
        value?.let {
            fragment.setupSymbolLayer(it)
        } ?: fragment.binding.mapboxMapView.mapboxMap.style?.hideAisStaticLayers()
    }
}
