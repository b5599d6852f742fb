/*
 * Extension helpers that turn route points into map geometry and build a reversed copy of a route.
 * Reversing walks the points from back to front and asks VincentyCalculator for the bearing and
 * distance from each point's new predecessor. Each leg after the first then describes arrival at
 * that point in the new direction.
 */
package com.core.nautical.route.repository

import com.mapbox.geojson.Point
import app.route.core.VincentyCalculator

/**
 * Point.fromLngLat takes longitude first.
 */
fun RoutePoint.toPoint() : Point = Point.fromLngLat(longitude, latitude)

fun DetailRouteState.reverse(): DetailRouteState {
    val reversedPoints = routePoints.reversed()

    val inverse = mutableListOf<RoutePoint>()
    val v = VincentyCalculator()

    // recompute each leg from its new predecessor; the first point has no leg
    reversedPoints.forEachIndexed { i, routePoint ->
        var bearing = 0f
        var distance = 0f
        if (i > 0 && reversedPoints.size > 1) {
            val preceding = reversedPoints[i - 1]
            val leg = v.calculateBearingAndDistance(
                preceding.latitude, preceding.longitude,
                routePoint.latitude, routePoint.longitude
            )
            bearing = leg.bearing
            distance = leg.distance
        }
        inverse.add(RoutePoint(routePoint.id, routePoint.latitude, routePoint.longitude, distance, bearing))
    }

    return copy(
        routePoints = inverse
    )
}
