/*
 * Wraps each value from an untyped flow as the anchor guard layer of a new LineLayers and emits it
 * downstream.
 */
package com.core.nautical.map.viewmodel

import com.core.nautical.map.style.LineLayer
import com.core.nautical.map.style.LineLayers
import kotlinx.coroutines.flow.FlowCollector

class AnchorGuardLineLayersCollector<T>(
    private val collector: FlowCollector<LineLayers>
) : FlowCollector<T>{
    override suspend fun emit(value: T) {
        // A value of any other type fails this cast, and collection ends with an exception.
        @Suppress("UNCHECKED_CAST")
        val lineLayer = value as LineLayer.AnchorGuardLineLayer
        collector.emit(LineLayers(anchorGuardLineLayer = lineLayer))
    }
}
