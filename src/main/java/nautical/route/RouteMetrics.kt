/*
 * Derives route distances with VincentyCalculator.inverse: consecutive leg lengths, their sum
 * before fromIndex as progress, their total, and the direct distance from the location to point
 * fromIndex.
 */
package nautical.route

import android.location.Location
import app.route.RoutePoint2
import app.route.core.VincentyCalculator

fun List<NauticalRouteFinder.Point>.pairwiseDistances(
    cache: MutableMap<Pair<NauticalRouteFinder.Point, NauticalRouteFinder.Point>, Double> = mutableMapOf()
): List<Double> {
    // n points give n-1 legs; the cache keys on the ordered pair, so a leg repeated in the same
    // direction is computed once.
    return windowed(2).map { window ->
        val calculator = VincentyCalculator()
        val a = window.first()
        val b = window.last()
        val key = a to b
        cache.getOrPut(key) {
            calculator.inverse(a.latitude, a.longitude, b.latitude, b.longitude).distance.toDouble()
        }
    }
}


fun List<RoutePoint2>.computeRouteProgress(
    fromIndex: Int,
    location: Location
): RouteProgress {
    val v = VincentyCalculator()
    val cache = mutableMapOf<Pair<NauticalRouteFinder.Point, NauticalRouteFinder.Point>, Double>()

    val routePoints = map { NauticalRouteFinder.Point(it.longitude, it.latitude) }
    val pairwise = routePoints.pairwiseDistances(cache)

    // fromIndex must lie in 0 until size or subList or this[fromIndex] throws; legs 100, 200, 300
    // with fromIndex 2 give prefix 300 and total 600.
    val prefix = pairwise.subList(0, fromIndex).sum()
    val total = pairwise.sum()

    val nextPoint = this[fromIndex]
    val toNextDistMeters: Double = v
        .inverse(location.latitude, location.longitude, nextPoint.latitude, nextPoint.longitude)
        .distance
        .toDouble()
    val toDist = toNextDistMeters

    return RouteProgress(
        distToNextPoint = toDist,
        routeProgressMeters = prefix,
        routeTotalMeters = total
    )
}

/**
 * The extension above compiles to the same JVM signature, so this one is renamed computeProgress.
 */
@JvmName("computeProgress")
fun computeRouteProgress(points: List<RoutePoint2>, fromIndex: Int, location: Location) =
    points.computeRouteProgress(fromIndex, location)
