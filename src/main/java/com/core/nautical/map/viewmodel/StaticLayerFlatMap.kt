package com.core.nautical.map.viewmodel

import com.core.nautical.map.style.SymbolLayer
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * Emits the static layer state while visible, otherwise a single null layer.
 */
internal suspend fun FlowCollector<SymbolLayer.AISStaticLayer?>.collectStaticLayer(
    isVisible: Boolean,
    viewModel: AISFeatureViewModel,
) {
    // Suspends until the layer state flow completes, forwarding every layer it emits.
    if (isVisible) {
        viewModel.staticLayerState.also {
            emitAll(it)
        }
    } else {
        // When hidden, a one-shot flow sends null once and then returns.
        flow<SymbolLayer.AISStaticLayer?> { emit(null) }.also {
            emitAll(it)
        }
    }
}
