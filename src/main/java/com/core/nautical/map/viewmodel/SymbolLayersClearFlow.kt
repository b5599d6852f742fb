/*
 * Turns each emission of a SymbolLayers flow into SymbolLayers(null), discarding the incoming
 * value, by collecting through SymbolLayersClearCollector.
 */
package com.core.nautical.map.viewmodel

import com.core.nautical.map.style.SymbolLayers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun Flow<SymbolLayers>.symbolLayersClearFlow(): Flow<SymbolLayers> = SymbolLayersClearFlow(this)

private class SymbolLayersClearFlow(private val source: Flow<SymbolLayers>) :
    Flow<SymbolLayers> {
    // One output per source emission.
    override suspend fun collect(collector: FlowCollector<SymbolLayers>) =
        source.collect(SymbolLayersClearCollector(collector))
}
