/*
 * Adapts a SymbolLayers collector to accept single track layers, wrapping each as
 * myTrackSymbolLayer in a new SymbolLayers.
 */
package com.core.nautical.map.viewmodel

import com.core.nautical.map.style.SymbolLayer
import com.core.nautical.map.style.SymbolLayers
import kotlinx.coroutines.flow.FlowCollector

internal class MyTrackLayersCollector(private val collector: FlowCollector<SymbolLayers>) :
    FlowCollector<SymbolLayer.MyTrackSymbolLayer> {
    /**
     * Other parameters keep their defaults.
     */
    override suspend fun emit(value: SymbolLayer.MyTrackSymbolLayer) = collector.emit(
        SymbolLayers(
            myTrackSymbolLayer = value
        )
    )
}
