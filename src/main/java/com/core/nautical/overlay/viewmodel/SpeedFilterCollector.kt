package com.core.nautical.overlay.viewmodel

import android.location.Location
import kotlinx.coroutines.flow.FlowCollector

// Passes on only fixes moving faster than 0.5 m/s.
internal class SpeedFilterCollector(
    private val downstream: FlowCollector<Location>
) : FlowCollector<Location> {

    override suspend fun emit(location: Location) {
        // The comparison is strict, so exactly 0.5 m/s is dropped, as are fixes without speed,
        // which report 0.
        if (location.speed > 0.5) {
            downstream.emit(location)
        }
    }
}
