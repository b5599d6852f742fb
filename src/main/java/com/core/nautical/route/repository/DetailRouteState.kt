/*
 * Immutable snapshot of a route under view: identity, waypoints, total distance, and speed and
 * fuel figures.
 */
package com.core.nautical.route.repository

data class DetailRouteState(
    val id           : String?,
    val name         : String?,
    val routeDistanceInNm : Float,
    val routePoints  : List<RoutePoint>,
    val speedInKnots : Float = 0f,
    val fuelConsumption: Float = 0f
)
