/*
 * Adapts a SymbolLayers collector to accept single measure distance layers, wrapping each as the
 * measureDistanceLayer of a new SymbolLayers.
 */
package com.core.nautical.map.viewmodel

import com.core.nautical.map.style.SymbolLayer
import com.core.nautical.map.style.SymbolLayers
import kotlinx.coroutines.flow.FlowCollector

internal class MeasureDistanceLayersCollector(private val collector: FlowCollector<SymbolLayers>) :
    FlowCollector<SymbolLayer.MeasureDistanceSymbolLayer> {
    /**
     * Other parameters keep their defaults.
     */
    override suspend fun emit(value: SymbolLayer.MeasureDistanceSymbolLayer) = collector.emit(
        SymbolLayers(
            measureDistanceLayer = value
        )
    )
}
