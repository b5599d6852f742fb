/*
 * Passes each emitted animated AIS layer to the fragment's setupSymbolLayer; a null emission hides
 * the animated AIS layers instead, and nothing happens while the map has no style.
 */
package com.core.nautical.map.fragment

import app.util.hideAisAnimatedLayers
import com.core.nautical.map.style.SymbolLayer
import kotlinx.coroutines.flow.FlowCollector

internal class AisAnimatedLayerCollector(private val fragment: MapboxMapFragment) :
    FlowCollector<SymbolLayer.AISAnimatedLayer?> {
    override suspend fun emit(value: SymbolLayer.AISAnimatedLayer?) {
        value?.let {
            fragment.setupSymbolLayer(it)
        } ?: fragment.binding.mapboxMapView.mapboxMap.style?.hideAisAnimatedLayers()
    }
}
