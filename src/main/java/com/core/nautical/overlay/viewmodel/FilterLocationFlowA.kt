package com.core.nautical.overlay.viewmodel

import android.location.Location
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterLocationFlowA(private val upstream: Flow<Location?>) : Flow<Location?> {
    override suspend fun collect(collector: FlowCollector<Location?>) {
        // A new wrapper collector is created for every collect call.
        upstream.collect(FilterLocationCollectorA(collector))
    }
}

/** Passes on a missing fix and moving fixes; fixes at or below 0.5 m/s are dropped. */
class FilterLocationCollectorA(private val downstream: FlowCollector<Location?>) : FlowCollector<Location?> {
    override suspend fun emit(value: Location?) {
        if (value == null || value.speed > 0.5f) downstream.emit(value)
    }
}
