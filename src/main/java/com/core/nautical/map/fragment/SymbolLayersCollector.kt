/*
 * Applies one SymbolLayers snapshot by checking its five symbol layers in a fixed order. Each
 * present layer goes through the fragment's setupSymbolLayer, and each absent one has its
 * hard-coded layer id hidden. Hiding is skipped while the map has no style, so an absent layer
 * then keeps its previous state.
 */
package com.core.nautical.map.fragment

import app.util.hideLayer
import com.core.nautical.map.style.SymbolLayers
import kotlinx.coroutines.flow.FlowCollector

internal class SymbolLayersCollector(private val fragment: MapboxMapFragment) :
    FlowCollector<SymbolLayers> {
    override suspend fun emit(value: SymbolLayers) {
        value.savedPlacesLayer?.let {
            fragment.setupSymbolLayer(it)
        } ?: fragment.binding.mapboxMapView.mapboxMap.style?.let { hideLayer(it, "saved_place_symbol_layer") }
        value.measureDistanceLayer?.let {
            fragment.setupSymbolLayer(it)
        } ?: fragment.binding.mapboxMapView.mapboxMap.style?.let { hideLayer(it, "measure_distance_symbol_layer") }
        value.anchorGuardSymbolLayer?.let {
            fragment.setupSymbolLayer(it)
        } ?: fragment.binding.mapboxMapView.mapboxMap.style?.let { hideLayer(it, "anchor_guard_symbol_layer_id") }
        value.navigateActiveWaypointsSymbolLayer?.let {
            fragment.setupSymbolLayer(it)
        } ?: fragment.binding.mapboxMapView.mapboxMap.style?.let { hideLayer(it, "navigate_active_symbol_layer") }
        value.myTrackSymbolLayer?.let {
            fragment.setupSymbolLayer(it)
        } ?: (fragment.binding.mapboxMapView.mapboxMap.style?.let { hideLayer(it, "MY_TRACK_SYMBOL_LAYER_ID") })
    }
}
