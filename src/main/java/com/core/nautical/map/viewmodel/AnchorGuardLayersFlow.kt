/*
 * Maps a flow of anchor guard layers to a flow of SymbolLayers by collecting the source through
 * AnchorGuardLayersCollector.
 */
package com.core.nautical.map.viewmodel

import com.core.nautical.map.style.SymbolLayer
import com.core.nautical.map.style.SymbolLayers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun Flow<SymbolLayer.AnchorGuardSymbolLayer>.anchorGuardLayersFlow(): Flow<SymbolLayers> =
    AnchorGuardLayersFlow(this)

private class AnchorGuardLayersFlow(private val source: Flow<SymbolLayer.AnchorGuardSymbolLayer>) :
    Flow<SymbolLayers> {
    // Each collect call re-collects the source, with no buffering or sharing.
    override suspend fun collect(collector: FlowCollector<SymbolLayers>) =
        source.collect(AnchorGuardLayersCollector(collector))
}
