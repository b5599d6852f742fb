/*
 * Moves the navigation target along a route as positions arrive. combine pairs the latest active
 * state with the latest location and runs again whenever either input emits. Each pair goes to the
 * route finder, and an emission is produced only when the target changes. flatMapMerge flattens
 * the flow built for each pair, which holds zero or one element.
 */
package com.core.nautical.route.map.usecase

import android.location.Location
import com.core.nautical.route.navigate.NavigationState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import nautical.route.NauticalRouteFinder

class GetFlowRouteWaypointFlowUseCase {

    private val calculator = NauticalRouteFinder()

    fun getTargetWaypointFlow(
        activeRouteFlow: Flow<NavigationState.ActiveState>,
        locationFlow: Flow<Location>
    ): Flow<NavigationState.ActiveState> {
        return activeRouteFlow.combine(locationFlow) { route, location ->
            Pair(route, location)
        }.flatMapMerge { (activeRoute, location) ->
            val nextWaypointIdx = calculator.nextWaypointIndex(
                activeRoute.waypointIdx, activeRoute.waypoints, location
            )

            // Branch order matters. A higher index moves the target forward, -1 ends the route at
            // the last index, and any other result emits nothing, so the collector keeps its
            // previous state. For example, with current index 2, a result of 3 gives
            // UpdateCurrentWaypoint(3) and a result of 2 gives nothing.
            when {
                nextWaypointIdx > activeRoute.waypointIdx -> {
                    flowOf(
                        NavigationState.ActiveState.UpdateCurrentWaypoint(
                            routeId = activeRoute.routeId,
                            waypointIdx = nextWaypointIdx,
                            waypoints = activeRoute.waypoints
                        )
                    )
                }
                // -1 signals that there are no further waypoints
                nextWaypointIdx == -1 -> {
                    flowOf(
                        NavigationState.ActiveState.NoMoreWaypoints(
                            activeRoute.routeId,
                            activeRoute.waypoints.lastIndex,
                            activeRoute.waypoints
                        )
                    )
                }
                else -> emptyFlow()
            }
        }
    }
}
