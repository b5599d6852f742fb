/*
 * Sums Vincenty distances along a list of points and turns distance and speed into travel time.
 */
package app.util

import app.route.core.VincentyCalculator
import app.util.Units.UnitConverter
import com.mapbox.geojson.Point

fun calculateRouteDistance(wayPoints: List<Point>): Float = when {
    wayPoints.isEmpty() -> 0f
    else -> wayPoints.foldIndexed(0f to wayPoints.first()) { i, (totalDistance, prev), curr ->
        val segment = when {
            // The first point adds 0 and each later one adds the distance from the previous point
            // carried in the fold's pair, so one point gives 0.
            i > 0 -> VincentyCalculator()
                .inverse(prev.latitude(), prev.longitude(), curr.latitude(), curr.longitude())
                .distance
            else -> 0f
        }
        totalDistance + segment to curr
    }.first
}

/**
 * Speed is taken as distance per hour.
 */
fun estimateTravelMillis(distance: Float, speed: Float) =
    UnitConverter.travelTimeMillis(distance, speed)
