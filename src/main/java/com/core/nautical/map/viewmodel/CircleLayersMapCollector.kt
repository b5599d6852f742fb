/*
 * Wraps each value from an untyped flow as the anchor guard circle layer of a new CircleLayers and
 * emits it downstream.
 */
package com.core.nautical.map.viewmodel

import com.core.nautical.map.style.CircleLayers
import com.core.nautical.map.style.FillLayer
import kotlinx.coroutines.flow.FlowCollector

class CircleLayersMapCollector<T>(
    private val collector: FlowCollector<CircleLayers>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value of any other type fails this cast, and collection ends with an exception.
        @Suppress("UNCHECKED_CAST")
        val circleLayer = value as FillLayer.AnchorGuardCircleLayer
        collector.emit(CircleLayers(circleLayer))
    }
}
