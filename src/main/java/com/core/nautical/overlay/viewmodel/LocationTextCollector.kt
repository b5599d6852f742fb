/*
 * Turns each fix into a "latitude, longitude" string using CoordinateFormatter.
 */
package com.core.nautical.overlay.viewmodel

import android.location.Location
import kotlinx.coroutines.flow.FlowCollector
import app.util.CoordinateFormatter

class LocationTextCollector(private val downstream: FlowCollector<String>) : FlowCollector<Location?> {
    override suspend fun emit(value: Location?) {
        val lat = value?.let { CoordinateFormatter.formatLatitude(it.latitude) }
        val lng = value?.let { CoordinateFormatter.formatLongitude(it.longitude) }
        // The empty fallbacks keep the separator, so a null fix still emits ", " instead of being
        // skipped.
        downstream.emit("${lat ?: ""}, ${lng ?: ""}")
    }
}
