/*
 * Turns the active navigation state into Mapbox GeoJSON features. Each feature carries a string
 * "type" property holding a NavigateTypeLine or NavigateTypeIcon label.
 */
package routelayer

import com.core.nautical.map.style.LineLayer
import com.core.nautical.map.style.LineLayers
import com.core.nautical.map.viewmodel.NavigateTypeIcon
import com.core.nautical.map.viewmodel.NavigateTypeLine
import com.core.nautical.route.navigate.NavigationState
import com.mapbox.common.location.Location
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point

/** Builds the navigated route's lines and waypoint symbols; waypoints before waypointIdx count as passed. */
object RouteLayerMapper {

    /**
     * GeoJSON points take longitude first, so the order of the arguments matters.
     */
    private fun NavigationState.ActiveState.points() = waypoints.map { Point.fromLngLat(it.longitude, it.latitude) }

    private fun feature(geometry: com.mapbox.geojson.Geometry, type: String) =
        Feature.fromGeometry(geometry).also { it.addStringProperty("type", type) }

    /** The line from the boat to the target waypoint, and the legs between waypoints. */
    fun mapRouteLines(lineLayers: LineLayers, state: NavigationState.ActiveState, locations: List<Location>): LineLayers {
        val points = state.points()
        // Leg i joins waypoints i and i+1 and counts as passed only while i < waypointIdx - 1.
        // With four waypoints and waypointIdx 2, leg 0 is passed and legs 1 and 2 are active.
        val legs = points.zipWithNext().mapIndexed { i, (a, b) ->
            feature(LineString.fromLngLats(listOf(a, b)), (if (i < state.waypointIdx - 1) NavigateTypeLine.PASSED else NavigateTypeLine.ACTIVE).label)
        }
        // The newest location stands for the boat.
        val boat = locations.lastOrNull()?.let { Point.fromLngLat(it.longitude, it.latitude) }
        val target = points.getOrNull(state.waypointIdx)
        // The next line needs both ends, so an empty location list or a waypointIdx past the last
        // waypoint leaves it empty.
        val next = if (boat != null && target != null) listOf(feature(LineString.fromLngLats(listOf(boat, target)), NavigateTypeLine.ACTIVE.label)) else emptyList()
        return lineLayers.copy(
            navigateNextLineLayer = LineLayer.NavigateNextLineLayer(FeatureCollection.fromFeatures(next)),
            navigateBetweenWaypointsLineLayer = LineLayer.NavigateBetweenWaypointsLineLayer(FeatureCollection.fromFeatures(legs)),
        )
    }

    /** Start, passed, active and goal waypoints, each typed for its icon. */
    fun mapWaypoints(state: NavigationState.ActiveState): FeatureCollection {
        val points = state.points()
        return FeatureCollection.fromFeatures(points.mapIndexed { i, p ->
            val type = when {
                // With four waypoints and waypointIdx 2: waypoint 0 is a passed start, 1 is
                // passed, 2 is active and 3 is the goal. The start check comes first, so a
                // one-waypoint route shows only a start.
                i == 0 -> if (state.waypointIdx > 0) NavigateTypeIcon.START_WAYPOINT_PASSED else NavigateTypeIcon.START_WAYPOINT
                i == points.lastIndex -> NavigateTypeIcon.GOAL_WAYPOINT
                i < state.waypointIdx -> NavigateTypeIcon.PASSED_WAYPOINT
                else -> NavigateTypeIcon.ACTIVE_WAYPOINT
            }
            feature(p, type.label)
        })
    }
}
