/*
 * Redraws the edited route as one polyline each time the waypoint list is emitted, replacing any
 * earlier line.
 */
package com.core.nautical.map.fragment

import androidx.core.content.ContextCompat
import app.res.ColorRes
import com.core.nautical.map.viewmodel.EditRouteMapViewModel
import com.core.nautical.route.repository.toPoint
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationOptions
import kotlinx.coroutines.flow.FlowCollector

internal class RoutePolylineCollector(
    private val polylineManager: PolylineAnnotationManager,
    private val fragment: MapboxMapFragment,
) : FlowCollector<List<EditRouteMapViewModel.RouteWaypointInfo>> {

    override suspend fun emit(value: List<EditRouteMapViewModel.RouteWaypointInfo>) = redrawRoute(value)

    private suspend fun redrawRoute(waypoints: List<EditRouteMapViewModel.RouteWaypointInfo>) {
        // Deleting first keeps exactly one route line on the map; without this, every emission
        // would stack another polyline on top.
        polylineManager.deleteAll()
        // Points follow the list order, so the line joins the waypoints in sequence.
        // requireContext throws if the fragment is detached when this runs.
        polylineManager.create(
            PolylineAnnotationOptions()
                .withPoints(waypoints.map { it.waypoint.toPoint() })
                .withLineOpacity(1.0)
                .withLineWidth(3.0)
                .withLineColor(ContextCompat.getColor(fragment.requireContext(), ColorRes.skippo_system_blue)),
        )
    }
}
