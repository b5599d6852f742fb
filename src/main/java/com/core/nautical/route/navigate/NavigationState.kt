/*
 * Models navigation as either Idle or one of three active states. Each active state carries the
 * route id, the index of the waypoint being headed for, and the waypoint list.
 */
package com.core.nautical.route.navigate

import com.core.nautical.route.map.model.NauticalCoordUI

sealed class NavigationState {

    /**
     * The properties are open, so each data subclass overrides them and gets its own equals,
     * hashCode and copy over all three values.
     */
    sealed class ActiveState(
        open val routeId: String,
        open val waypointIdx: Int,
        open val waypoints: List<NauticalCoordUI>
    ) : NavigationState() {

        data class StartNavigating(
            override val routeId: String,
            override val waypointIdx: Int,
            override val waypoints: List<NauticalCoordUI>
        ) : ActiveState(routeId, waypointIdx, waypoints)

        data class UpdateCurrentWaypoint(
            override val routeId: String,
            override val waypointIdx: Int,
            override val waypoints: List<NauticalCoordUI>
        ) : ActiveState(routeId, waypointIdx, waypoints)

        data class NoMoreWaypoints(
            override val routeId: String,
            override val waypointIdx: Int,
            override val waypoints: List<NauticalCoordUI>
        ) : ActiveState(routeId, waypointIdx, waypoints)

    }

    object Idle : NavigationState()

    fun isActive(): Boolean = this is ActiveState

}
