/*
 * Turns the recent fixes from RecentLocationsUseCase into a running average speed and forwards new
 * fixes to that same store.
 */
package com.core.nautical.location.usecase

import android.location.Location
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LocationAverageUseCase(private val locations: RecentLocationsUseCase) {

    fun getAverageSpeedMetersPerSecond(): Flow<Double> {
        return locations.getRecentLocationsFlow().map { locationList ->
            val speeds = locationList.filter { it.hasSpeed() }
            // Without any speed reading, emit 0.0 instead of the NaN an empty average gives.
            if (speeds.isEmpty()) {
                0.0
            } else {
                speeds.map { it.speed }.average()
            }
        }
    }

    fun addLocation(location: Location?) {
        locations.addLocation(location)
    }

}
