/*
 * Maps a flow of measure distance layers to a flow of SymbolLayers, routing each emission through
 * MeasureDistanceLayersCollector.
 */
package com.core.nautical.map.viewmodel

import com.core.nautical.map.style.SymbolLayer
import com.core.nautical.map.style.SymbolLayers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun Flow<SymbolLayer.MeasureDistanceSymbolLayer>.measureDistanceLayersFlow(): Flow<SymbolLayers> =
    MeasureDistanceLayersFlow(this)

private class MeasureDistanceLayersFlow(private val source: Flow<SymbolLayer.MeasureDistanceSymbolLayer>) :
    Flow<SymbolLayers> {
    // Each collect call re-collects the source; values pass straight through in order, unbuffered.
    override suspend fun collect(collector: FlowCollector<SymbolLayers>) =
        source.collect(MeasureDistanceLayersCollector(collector))
}
