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
