/*
 * Adapts a SymbolLayers collector so it accepts single anchor guard layers, wrapping each in a new
 * SymbolLayers value.
 */
package com.core.nautical.map.viewmodel

import com.core.nautical.map.style.SymbolLayer
import com.core.nautical.map.style.SymbolLayers
import kotlinx.coroutines.flow.FlowCollector

internal class AnchorGuardLayersCollector(private val collector: FlowCollector<SymbolLayers>) :
    FlowCollector<SymbolLayer.AnchorGuardSymbolLayer> {
    /**
     * Other SymbolLayers parameters keep their defaults.
     */
    override suspend fun emit(value: SymbolLayer.AnchorGuardSymbolLayer) = collector.emit(
        SymbolLayers(
            anchorGuardSymbolLayer = value
        )
    )
}
