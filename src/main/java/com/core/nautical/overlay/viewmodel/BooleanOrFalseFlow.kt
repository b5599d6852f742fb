/*
 * Each collect call runs upstream through a BooleanOrFalseCollector, so downstream gets one
 * non-null value per upstream emission.
 */
package com.core.nautical.overlay.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Convert nullable Boolean to Boolean (null -> false). */
class BooleanOrFalseFlow(private val upstream: Flow<Boolean?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(BooleanOrFalseCollector(collector))
    }
}
