/*
 * Presents an untyped flow as a Flow of LineLayers by collecting it through
 * MyTrackLineLayersCollector, one LineLayers per upstream value.
 */
package com.core.nautical.map.viewmodel

import com.core.nautical.map.style.LineLayers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MyTrackLineLayersFlow(
    private val flow: Flow<*>
) : Flow<LineLayers>{
    override suspend fun collect(collector: FlowCollector<LineLayers>) {
        flow.collect(MyTrackLineLayersCollector(collector))
    }
}
