/*
 * Maps a flow of track layers to a flow of SymbolLayers by collecting the source through
 * MyTrackLayersCollector.
 */
package com.core.nautical.map.viewmodel

import com.core.nautical.map.style.SymbolLayer
import com.core.nautical.map.style.SymbolLayers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun Flow<SymbolLayer.MyTrackSymbolLayer>.myTrackLayersFlow(): Flow<SymbolLayers> = MyTrackLayersFlow(this)

private class MyTrackLayersFlow(private val source: Flow<SymbolLayer.MyTrackSymbolLayer>) :
    Flow<SymbolLayers> {
    // Each collect call re-collects the source with no buffering.
    override suspend fun collect(collector: FlowCollector<SymbolLayers>) =
        source.collect(MyTrackLayersCollector(collector))
}
