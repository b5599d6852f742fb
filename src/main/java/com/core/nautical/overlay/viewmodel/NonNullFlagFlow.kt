package com.core.nautical.overlay.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** True when value is non-null, false when null. */
class NonNullFlagFlow(private val upstream: Flow<String?>) : Flow<Boolean> {
    /**
     * One Boolean per upstream value; repeated values are not collapsed here.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(NonNullFlagCollector(collector))
    }
}
