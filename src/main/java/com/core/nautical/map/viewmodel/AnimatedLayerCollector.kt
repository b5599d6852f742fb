/*
 * Collects animated AIS layers into the view model's animatedLayerState, which
 * collectAnimatedLayer re-emits while the layer is visible.
 */
package com.core.nautical.map.viewmodel

import com.core.nautical.map.style.SymbolLayer
import kotlinx.coroutines.flow.FlowCollector

internal class AnimatedLayerCollector(
    private val viewModel: AISFeatureViewModel,
) : FlowCollector<SymbolLayer.AISAnimatedLayer> {

    override suspend fun emit(value: SymbolLayer.AISAnimatedLayer) {
        updateLayer(value)
    }

    private suspend fun updateLayer(layer: SymbolLayer.AISAnimatedLayer) {
        // Overwrites the previous value with no merging.
        viewModel.animatedLayerState.value = layer
    }
}
