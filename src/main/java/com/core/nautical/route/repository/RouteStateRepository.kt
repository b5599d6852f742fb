/*
 * Keeps the route being drawn as a StateFlow of RouteState and applies each edit by replacing that
 * value with a modified copy. A second flow holds the waypoints the map should fit its viewport
 * to. Only update, addWaypoint and updateWaypoints with setViewport set it. Drag state drives the
 * trashcan's visibility. The trash rectangle is checked against drag coordinates both for the
 * expand animation and for deleting. An undo stack in LiveData collects earlier states, and undo
 * restores the newest one.
 */
package com.core.nautical.route.repository

import android.graphics.Rect
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotation
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/**
 * Holds the route that the user is currently creating
 */
class RouteStateRepository {

    private val _routeState = MutableStateFlow(RouteState(wayPoints = listOf()))
    val routeState: StateFlow<RouteState> = _routeState

    private val _waypointsToSetViewport = MutableStateFlow<List<WayPoint>>(listOf())
    val waypointsToSetViewport: StateFlow<List<WayPoint>> = _waypointsToSetViewport

    /**
     * Null means no drag is in progress, so isTrashcanVisible is false.
     */
    private var waypointBeingDragged = MutableStateFlow<WayPoint?>(null)
    val isTrashcanVisible = waypointBeingDragged.map { it != null }

    private var deleteWaypointBtnRect: Rect? = null
    private val _expandOrShrinkTrashcan = MutableStateFlow(false)
    val expandOrShrinkTrashcan: StateFlow<Boolean> = _expandOrShrinkTrashcan

    /**
     * Newest snapshot is last; pushed by updateWaypoints when the count changes and by every
     * updateWaypointBeingDragged call, including the one that clears the drag.
     */
    private val previousStates = MutableLiveData<MutableList<RouteState>>(mutableListOf())

    /**
     * Always asks the map to fit the new waypoints, but records no undo snapshot.
     */
    fun update(state: RouteState) {
        _routeState.value = state
        _waypointsToSetViewport.value = state.wayPoints
    }

    /**
     * Leaves the undo stack and the viewport flow untouched.
     */
    fun newRoute(initalWayPoint: WayPoint) {
        _routeState.value = RouteState(listOf(initalWayPoint))
    }

    fun resetViewport() {
        _waypointsToSetViewport.value = listOf()
    }

    fun updateWaypoints(
        waypoints: List<WayPoint>,
        setViewport: Boolean = false,
        isAutoRoute: Boolean = false
    ) {
        // only remember the previous state when a waypoint was added or removed
        if (waypoints.size != _routeState.value.wayPoints.size) {
            // Moving one of three waypoints keeps the size at 3, so no snapshot is taken; adding a
            // fourth one takes a snapshot.
            addCurrentRouteStateToPreviousStates()
        }
        // isAutoRoute falls back to false unless passed; copy keeps name and routeId.
        val newRoute = _routeState.value.copy(wayPoints = waypoints, isAutoRoute = isAutoRoute)
        _routeState.value = newRoute
        if (setViewport) {
            _waypointsToSetViewport.value = waypoints
        }
    }

    fun updateWaypointBeingDragged(point: WayPoint?) {
        // Snapshots before the drag begins, so undo can restore the pre-drag route.
        addCurrentRouteStateToPreviousStates()
        waypointBeingDragged.value = point
    }

    fun deleteWaypointBeingDragged(coordinate: ScreenCoordinate?) {
        //delete point if was dragged into delete btn
        coordinate?.let {
            deleteWaypointBtnRect?.let {
                // The rectangle was already shifted 60 px up when it was stored.
                if (deleteWaypointBtnRect!!.contains(
                        coordinate.x.toInt(),
                        coordinate.y.toInt()
                    )
                ) {
                    val wayPointsWithoutDeleted =
                        _routeState.value.wayPoints.filter { it.id != waypointBeingDragged.value?.id }
                    val newRouteStateWithDeletedWaypoint = _routeState.value.copy(
                        wayPoints = wayPointsWithoutDeleted,
                        isAutoRoute = false
                    )
                    _routeState.value = newRouteStateWithDeletedWaypoint

                }
            }
        }
        // The drag ends here whether or not a waypoint was removed, which hides the trashcan.
        waypointBeingDragged.value = null
    }

    fun setDeleteWaypointBtnRect(rect: Rect) {
        this.deleteWaypointBtnRect = rect
        // Rect.offset mutates the caller's object in place; a top of 1000 becomes 940.
        this.deleteWaypointBtnRect?.offset(0, -60)
    }

    fun updateTrashcanAnimation(coordinate: ScreenCoordinate?) {
        coordinate?.let {
            // With no stored rectangle the trashcan shrinks; a null coordinate leaves the previous
            // value.
            val areViewsOverlapping = deleteWaypointBtnRect
                ?.contains(coordinate.x.toInt(), coordinate.y.toInt()) ?: false
            _expandOrShrinkTrashcan.value = areViewsOverlapping
        }
    }

    fun undo() {
        previousStates.value?.let {
            if (it.isNotEmpty()) {
                // Reassigning the same list makes LiveData emit, so the size flow updates.
                _routeState.value = it.removeAt(it.lastIndex)
                previousStates.value = it
            }
        }
    }

    fun hasStartedCreatingRoute() = _routeState.value.wayPoints.isNotEmpty()

    fun addWaypoint(waypoint: WayPoint) {
        val updatedWaypointList = _routeState.value.wayPoints.toMutableList()
        updatedWaypointList.add(waypoint)
        updateWaypoints(updatedWaypointList, setViewport = true)
    }

    fun reverseCurrentRoute() {
        val reversedWaypoints = _routeState.value.wayPoints.reversed()
        _routeState.value = _routeState.value.copy(wayPoints = reversedWaypoints)
    }

    fun clearRoute() {
        _routeState.value = RouteState(wayPoints = listOf())
        // Also empties the undo history, so undo has nothing to restore.
        previousStates.value = mutableListOf()
    }

    fun addWaypointOnLine(lineAnnotation: PolylineAnnotation, point: Point) {
        val currentRouteState = routeState.value
        val waypointBeforeInsertingPoint =
            currentRouteState.wayPoints.firstOrNull {
                // Needs an exact coordinate match between the line's last point and a waypoint;
                // with no match the route is left unchanged.
                it.toPoint() == (lineAnnotation.geometry as LineString).coordinates().last()
            }
                ?: return

        val indexOfWayPointToInsertBefore =
            currentRouteState.wayPoints.indexOf(waypointBeforeInsertingPoint)
        val updatedWayPointList = currentRouteState.wayPoints.toMutableList()
        val wayPointToAdd = WayPoint(point.latitude(), point.longitude())
        // Inserts before the waypoint the line ends at: for A, B, C with a line ending at B, the
        // new point goes to index 1.
        updatedWayPointList.add(indexOfWayPointToInsertBefore, wayPointToAdd)
        // Records no undo snapshot.
        val updatedRouteState = routeState.value.copy(wayPoints = updatedWayPointList)
        _routeState.value = updatedRouteState
    }

    private fun addCurrentRouteStateToPreviousStates() {
        previousStates.value?.add(_routeState.value)
    }

    fun getPreviousStatesFlow() = previousStates.asFlow()
    /**
     * Emits the undo stack's size on each change; the JvmName avoids a JVM signature clash with
     * getPreviousStatesFlow.
     */
    @get:JvmName("previousStatesSize")
    val previousStatesFlow get() = previousStates.asFlow().map { it.size }

    /**
     * Information about a waypoint displayed on the map
     * Basically a Point
     */
    data class WayPoint(
        val lat: Double,
        val long: Double,
        val id: String = UUID.randomUUID().toString()
    )


    /**
     * copy keeps routeId, so only a freshly built RouteState gets a new random id.
     */
    data class RouteState(
        val wayPoints: List<WayPoint>,
        var isAutoRoute: Boolean = false,
        val name: String? = null,
        val routeId: String = UUID.randomUUID().toString()
    )

}
