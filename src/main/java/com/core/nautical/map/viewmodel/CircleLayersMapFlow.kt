/*
 * Presents an untyped flow as a Flow of CircleLayers by collecting it through
 * CircleLayersMapCollector, one CircleLayers per upstream value.
 */
package com.core.nautical.map.viewmodel

import com.core.nautical.map.style.CircleLayers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CircleLayersMapFlow(
    private val flow: Flow<*>
) : Flow<CircleLayers>{
    override suspend fun collect(collector: FlowCollector<CircleLayers>) {
        flow.collect(CircleLayersMapCollector(collector))
    }
}
