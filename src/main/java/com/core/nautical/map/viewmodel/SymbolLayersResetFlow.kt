/*
 * Replaces each SymbolLayers emission with SymbolLayers(null), ignoring its content, by collecting
 * the source through SymbolLayersResetCollector.
 */
package com.core.nautical.map.viewmodel

import com.core.nautical.map.style.SymbolLayers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun Flow<SymbolLayers>.symbolLayersResetFlow(): Flow<SymbolLayers> = SymbolLayersResetFlow(this)

private class SymbolLayersResetFlow(private val source: Flow<SymbolLayers>) :
    Flow<SymbolLayers> {
    // Output count matches source emissions.
    override suspend fun collect(collector: FlowCollector<SymbolLayers>) =
        source.collect(SymbolLayersResetCollector(collector))
}
