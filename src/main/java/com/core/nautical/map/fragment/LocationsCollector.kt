/*
 * Forwards each emitted batch of locations from a flow straight to the fragment view model's
 * onLocationUpdates.
 */
package com.core.nautical.map.fragment

import com.mapbox.common.location.Location
import kotlinx.coroutines.flow.FlowCollector

internal class LocationsCollector(private val fragment: MapboxMapFragment) : FlowCollector<List<Location>> {

    override suspend fun emit(value: List<Location>) {
        fragment.viewModel.onLocationUpdates(value)
    }
}
