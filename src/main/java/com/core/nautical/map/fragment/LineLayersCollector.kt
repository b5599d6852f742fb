/*
 * Applies one LineLayers snapshot to the map by checking its six line layers in a fixed order. A
 * present layer is set up, and an absent one has its hard-coded layer id hidden. Hiding is skipped
 * while the map has no style, so that layer keeps whatever state it had.
 */
package com.core.nautical.map.fragment

import app.util.hideLayer
import com.core.nautical.map.style.LineLayers
import com.core.nautical.map.style.setupLineLayerFeatures
import kotlinx.coroutines.flow.FlowCollector

internal class LineLayersCollector(private val fragment: MapboxMapFragment) :
    FlowCollector<LineLayers> {
    override suspend fun emit(value: LineLayers) {
        value.measureDistanceLayer?.let {
            fragment.setupLineLayer(it)
        } ?: fragment.binding.mapboxMapView.mapboxMap.style?.let { hideLayer(it, "measure_distance_line_layer") }
        value.plotterLayer?.let {
            fragment.setupLineLayer(it)
        } ?: fragment.binding.mapboxMapView.mapboxMap.style?.let { hideLayer(it, "plotter_symbol_layer") }
        value.navigateNextLineLayer?.let {
            fragment.setupLineLayer(it)
        } ?: fragment.binding.mapboxMapView.mapboxMap.style?.let { hideLayer(it, "navigate_next_line_layer") }
        value.navigateBetweenWaypointsLineLayer?.let {
            fragment.setupLineLayer(it)
        } ?: fragment.binding.mapboxMapView.mapboxMap.style?.let { hideLayer(it, "navigate_between_line_layer") }
        value.myTrackLayer?.let {
            fragment.setupLineLayer(it)
        } ?: fragment.binding.mapboxMapView.mapboxMap.style?.let { hideLayer(it, "MY_TRACK_LINE_LAYER_ID") }
        // Unlike the other five, the anchor guard layer does not go through the fragment's
        // setupLineLayer. It calls setupLineLayerFeatures directly on the style, so it is also
        // skipped when the style is null.
        value.anchorGuardLineLayer?.let {
            fragment.binding.mapboxMapView.mapboxMap.style?.setupLineLayerFeatures(it)
        } ?: fragment.binding.mapboxMapView.mapboxMap.style?.let { hideLayer(it, "anchor_guard_line_layer_id") }
    }
}
