/*
 * Applies each emitted layer set to the map: when an anchor guard circle is present its features
 * are set up on the loaded style, otherwise the anchor guard layer is removed.
 */
package com.core.nautical.map.fragment

import com.core.nautical.map.style.CircleLayers
import com.core.nautical.map.style.setupCircleLayerFeatures
import kotlinx.coroutines.flow.FlowCollector

internal class AnchorGuardLayerCollector<T>(
  private val fragment: MapboxMapFragment,
) : FlowCollector<T> {

  override suspend fun emit(value: T) {
    // Throws ClassCastException unless the flow emits CircleLayers.
    updateLayers(value as CircleLayers)
  }

  private suspend fun updateLayers(layers: CircleLayers) {
    val currentLayer = layers.anchorGuardLayer

    if (currentLayer != null) {
      fragment.binding.mapboxMapView.mapboxMap.style?.let { style ->
        setupCircleLayerFeatures(style, currentLayer)
        return
      }
    }

    // Hide the layer
    fragment.binding.mapboxMapView.mapboxMap.style?.let { style ->
      style.removeStyleLayer("anchor_guard_circle_layer_id")
    }
  }
}
