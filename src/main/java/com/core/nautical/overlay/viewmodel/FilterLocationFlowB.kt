package com.core.nautical.overlay.viewmodel

import android.location.Location
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Location valid to use (speed > 0.5 m/s and has bearing). */
class FilterLocationFlowB(private val upstream: Flow<Location>) : Flow<Location> {
    /**
     * Each collect builds its own filter, so separate collectors never share a filter instance.
     */
    override suspend fun collect(collector: FlowCollector<Location>) {
        upstream.collect(FilterLocationCollectorB(collector))
    }
}
