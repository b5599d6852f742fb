package com.core.nautical.map.viewmodel

import com.core.nautical.map.style.SymbolLayers
import kotlinx.coroutines.flow.FlowCollector

/**
 * The incoming value is ignored; every item yields a fresh SymbolLayers(null).
 */
internal class SymbolLayersResetCollector(private val collector: FlowCollector<SymbolLayers>) :
    FlowCollector<SymbolLayers> {
    // Only the first layer is passed (as null); the others keep their defaults.
    override suspend fun emit(value: SymbolLayers) = collector.emit(SymbolLayers(null))
}
