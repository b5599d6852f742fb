package com.core.nautical.map.viewmodel

import androidx.lifecycle.LiveData
import app.map.viewport.MapProjectionHelper
import com.core.nautical.map.mapbox.commands.Commands
import com.core.nautical.route.repository.RouteStateRepository
import com.core.nautical.route.repository.toPoint
import com.core.nautical.utils.SingleLiveEvent
import com.mapbox.geojson.Point
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.map
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt

class EditRouteMapViewModel(private val routeStateRepository: RouteStateRepository,
                            private val viewModelScope: CoroutineScope,
                            private val mapUtilsUseCase : MapProjectionHelper,
                            ) : MapLayerLifecycle{

    private val commandsEvent = SingleLiveEvent<List<Commands>>()
    val commands: LiveData<List<Commands>>
        get() = commandsEvent

    /**
     * A class that holds the information associated with each way point on the map.
     *
     * @param waypoint The point on the map.
     * @param iconType A String reference to the icon type that marks the way point that
     * should be used as the symbol of the marker.
     * @param iconOffset The offset used to modify the position that the marker is drawn.
     **/
    data class RouteWaypointInfo(
        val waypoint: RouteStateRepository.WayPoint,
        val iconType: String,

        val iconOffset: List<Double>
    )

    /**
     * A Flow that can be collected for asynchronous updates to obtain coordinates information for each
     * way point in the current route. The way point information is updated and delivered by the
     * flow each time the route state changes.
     */
    val waypointInfoFlow = routeStateRepository.routeState.map { state ->
        state.wayPoints.mapIndexed { i, point ->
            RouteWaypointInfo(
                waypoint = point,
                iconType = when (i) {
                    // Index 0 is checked first, so a single-waypoint route shows the start icon,
                    // not the goal icon.
                    0 -> "route_start_point_image_id"
                    state.wayPoints.lastIndex -> "route_goal_point_image_id"
                    else -> "route_point_dot"
                },
                iconOffset = when (i) {
                    // Start and goal share the same offset; the order matters only for the
                    // single-waypoint case.
                    0 -> startGoalIconOffset
                    state.wayPoints.lastIndex -> startGoalIconOffset
                    else -> dotIconOffset
                }
                )
        }
    }

    init {
        viewModelScope.launch {
            routeStateRepository.waypointsToSetViewport.collect{ waypoints ->
                if(waypoints.isNotEmpty()){

                    // The viewport fits the emitted waypoints.
                    val points = waypoints.map { it.toPoint() }

                    commandsEvent.value = listOf(Commands.Viewport.SetViewportToGeometry(points))

                }else{
                    // An empty command list is still posted when no waypoints are emitted.
                    commandsEvent.value = listOf()
                }

            }
        }
    }

     private fun insertWaypointNearRoute(waypointProposed: Point,
                                        routeWaypoints:  MutableList<RouteStateRepository.WayPoint>,
                                        nearnessTolerance: Double
     ) : List<RouteStateRepository.WayPoint> {

        fun distanceToSegment(point: Point, segmentStart: Point, segmentEnd: Point): Double? {
            // Calculate the perpendicular distance from a point to a line segment, within segment's bounds

            // Calculate the perpendicular distance from the point to the line segment
            val numerator = abs((segmentEnd.longitude() - segmentStart.longitude()) * point.latitude() -
                    (segmentEnd.latitude() - segmentStart.latitude()) * point.longitude() +
                    segmentEnd.latitude() * segmentStart.longitude() - segmentEnd.longitude() * segmentStart.latitude())
            // Lat/lon are treated as flat x/y here, so the distance comes out in degrees, not
            // metres.
            val denominator = sqrt((segmentEnd.longitude() - segmentStart.longitude()).pow(2) + (segmentEnd.latitude() - segmentStart.latitude()).pow(2))
            val distance = numerator / denominator

            // Additional check to ensure the perpendicular foot lies within the segment bounds
            val segmentLength = sqrt((segmentEnd.longitude() - segmentStart.longitude()).pow(2) + (segmentEnd.latitude() - segmentStart.latitude()).pow(2))
            val dotProduct = (point.latitude() - segmentStart.latitude()) * (segmentEnd.latitude() - segmentStart.latitude()) +
                    (point.longitude() - segmentStart.longitude()) * (segmentEnd.longitude() - segmentStart.longitude())

            // The foot of the perpendicular lies on the segment only when the projection is
            // between 0 and the squared length, since the dot product equals squared length times
            // the fraction along the segment. Points beyond either end give null, so they never
            // count as near that edge.
            return if (dotProduct < 0 || dotProduct > segmentLength.pow(2)) null else distance
        }

        // Converts the tolerance into the same degree units as the distances above; e.g.
        // nearnessTolerance 10 gives 0.0018.
        val toleranceInDegrees = 0.00018 * nearnessTolerance //da verificare la proporzione tra degree e metri TODO
        val pointDistances = mutableListOf<Pair<Int, Double>>()

        // n waypoints form n-1 segments; with zero or one waypoint the range is empty and the new
        // point is appended.
        for( i in 0 until routeWaypoints.size - 1){ //non prendiamo in considerazione il last vertex (-1)
            val start = routeWaypoints[0+i].toPoint()
            val end = routeWaypoints[1+i].toPoint()
            val distanceBetweenProposedPointAndEdge = distanceToSegment(waypointProposed, start, end)

            if(distanceBetweenProposedPointAndEdge != null) pointDistances.add(Pair(i,distanceBetweenProposedPointAndEdge))
        }

        val newWaypoint = RouteStateRepository.WayPoint(
                waypointProposed.latitude(), waypointProposed.longitude()
        )

        //if proposed point is far from all the edge of the a polygon, we append the new waypoint as last element
        if (pointDistances.size > 0) {
            // minBy keeps the first segment on a tie. Inserting at nearestPosition + 1 places the
            // point between that segment's ends, e.g. segment 2 (waypoints 2→3) puts it at index
            // 3.
            val (nearestPosition, minDistance) = pointDistances.minBy { it.second }
            if (minDistance < toleranceInDegrees) {
                routeWaypoints.add(
                    nearestPosition + 1,//in the position right after the nearest one.
                    newWaypoint
                )
            } else {
                routeWaypoints.add(newWaypoint)
            }
        } else {
            routeWaypoints.add(newWaypoint)
        }

        return routeWaypoints
    }

    companion object {
        // Icon offsets of the start/goal markers and of the intermediate route dots.
        private val startGoalIconOffset = listOf<Double>(0.0, -20.0)
        private val dotIconOffset = listOf(0.0, 0.0)
    }

    /**
     * Inserts the point into the route next to its nearest segment (or appends it) and
     * updates the route waypoints. Always returns true.
     */
fun isWaypointAdditionProcessSuccess(point : Point, nearnessTolerance: Double) : Boolean{
    // toMutableList gives a new list, so inserting into it leaves the repository's current list
    // unchanged until updateWaypoints.
    val newWaypoints = insertWaypointNearRoute(point,
                        routeStateRepository.routeState.value.wayPoints.toMutableList(), nearnessTolerance)
    routeStateRepository.updateWaypoints(newWaypoints)
    return  true
}

    /**
     * After the user releases the touch point from the screen after dragging a way point,
     * the dragged way point replaces the one with the same id and the trashcan animation
     * is updated with its screen position.
     */
    fun commitWaypointDrag(wayPointDragged: RouteStateRepository.WayPoint) {
        val currentWaypoints = routeStateRepository.routeState.value.wayPoints
        // Only the waypoint with a matching id is replaced; with no match the list is posted
        // unchanged.
        val newWaypoints = currentWaypoints.map { oldWaypoint ->
            if (wayPointDragged.id == oldWaypoint.id) {wayPointDragged } else { oldWaypoint }
        }
        routeStateRepository.updateWaypoints(newWaypoints)

        // The trashcan is positioned from the dragged waypoint's map coordinate converted to
        // screen space.
        val screenCoordinate = mapUtilsUseCase.coordinateToScreen(wayPointDragged.toPoint())

        routeStateRepository.updateTrashcanAnimation(screenCoordinate)
    }

    fun deleteDraggedWaypoint(wayPoint: RouteStateRepository.WayPoint){
        val screenCoordinate = mapUtilsUseCase.coordinateToScreen(wayPoint.toPoint())
        routeStateRepository.deleteWaypointBeingDragged(screenCoordinate)
    }

    fun updateDraggedWaypoint(wayPoint: RouteStateRepository.WayPoint){
        routeStateRepository.updateWaypointBeingDragged(wayPoint)
    }




}
