/*
 * Forwards only fixes above 0.5 m/s that have a bearing; a fix at exactly 0.5 m/s is dropped
 * without any replacement.
 */
package com.core.nautical.overlay.viewmodel

import android.location.Location
import kotlinx.coroutines.flow.FlowCollector

class FilterLocationCollectorB(private val downstream: FlowCollector<Location>) : FlowCollector<Location> {
    override suspend fun emit(value: Location) {
        if (value.speed > 0.5f && value.hasBearing()) downstream.emit(value)
    }
}
