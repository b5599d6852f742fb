package com.core.nautical.route.navigate

import android.location.Location
import nautical.route.NauticalRouteFinder as Geometry
import nautical.route.pairwiseDistances
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import app.route.core.VincentyCalculator
import kotlin.math.round

/**
 * Combines the active route state with live location to estimate how far the route has progressed.
 */
class ActiveRouteProgressUseCase(
    private val route: Flow<NavigationState.ActiveState>,
    private val location: Flow<Location>
) {

    data class ProgressState(
        val distanceLeft: Double,
        val totalDistance: Double,
        val percent: Int
    )

    private val geoCalculator = VincentyCalculator()

    /**
     * Recomputed on every new route state or location, whichever arrives, paired with the latest
     * of the other.
     */
    fun getProgress(): Flow<ProgressState> =
        route.combine(location) { routeState, currentLoc ->
            routeState to currentLoc
        }.flatMapMerge { (routeState, currentLoc) ->
            // no waypoint to navigate to means the trip is done
            if (routeState is NavigationState.ActiveState.NoMoreWaypoints) {
                // A finished route reports zero distance and 100 percent without using location.
                return@flatMapMerge flowOf(ProgressState(0.0, 0.0, 100))
            }

            // Points take longitude first, latitude second; keep that order when building them.
            val points = routeState.waypoints
                .map { Geometry.Point(it.longitude, it.latitude) }

            // waypointIdx must not exceed the number of entries here, or subList throws. Example:
            // entries [10, 20], waypointIdx 1, location 5 from the next waypoint gives travelled
            // 10, total 35, left 25, percent round(28.57) = 29.
            val pairWiseDistances = points.pairwiseDistances()

            // total distance believed to be travelled
            val distTravelled = pairWiseDistances
                .subList(0, routeState.waypointIdx)
                .sum()

            // total distance contained in all waypoints
            val distWaypoints = pairWiseDistances.sum()

            // distance from current location to the next destination
            val distFromNextDest = routeState.waypoints.getOrNull(routeState.waypointIdx)
                ?.let { wp ->
                    geoCalculator.inverse(
                        currentLoc.latitude, currentLoc.longitude,
                        wp.latitude, wp.longitude
                    )?.distance?.toDouble()
                } ?: 0.0

            // distance to the next destination plus the distance contained in all waypoints
            val distTotal = distFromNextDest + distWaypoints

            // total distance believed from the current location to destination, though this is only what we
            // currently believe, based on the location supplied, and given that the calculations are not perfect,
            // this is by no means a guarantee (the turbulence in the ocean changing distances, incorrect readings,
            // etc... all this is impacting)
            val distLeft = distTotal - distTravelled

            // the percent completed, based on the believed distance left, and believed
            // distance total, and outdated and inaccurate it may be expected to be.
            val percentDone = 100.0 - distLeft / distTotal * 100.0

            kotlinx.coroutines.flow.flowOf(
                ProgressState(
                    distLeft,
                    distTotal,
                    round(percentDone).toInt()
                )
            )
        }
}
