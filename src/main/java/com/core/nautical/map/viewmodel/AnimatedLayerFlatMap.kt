package com.core.nautical.map.viewmodel

import com.core.nautical.map.style.SymbolLayer
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * Emits the animated layer state while visible, otherwise a single null layer.
 */
internal suspend fun FlowCollector<SymbolLayer.AISAnimatedLayer?>.collectAnimatedLayer(
    isVisible: Boolean,
    viewModel: AISFeatureViewModel,
) {
    // Both branches give a flow of nullable layers, so one emitAll covers the visible and hidden
    // cases.
    val stateFlow = if (isVisible) {
        viewModel.animatedLayerState
    } else {
        // A single null tells downstream the layer is hidden.
        flow<SymbolLayer.AISAnimatedLayer?> { emit(null) }
    }
    emitAll(stateFlow)
}
