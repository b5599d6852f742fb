package app.route

import android.location.Location
import app.route.core.VincentyCalculator
import nautical.route.NauticalRouteFinder
import nautical.route.computeRouteProgress

/**
 * Represents a zone of a route.
 *
 * This class holds the information for a zone, including its identifier,
 * name, points and distance.
 */
class RouteZone {

    lateinit var id: String
    var name: String? = null
    var distance: Float = 0f
    /**
     * This must be assigned before either check runs, because reading an unset lateinit throws.
     */
    lateinit var points: List<RoutePoint2>

    // true when no next waypoint index is found for the location
    fun containsLocation(location: Location): Boolean {

        val routeFinder = NauticalRouteFinder()

        var routeIndex = 0

        val routePoints = mutableListOf<NauticalRouteFinder.Point>()

        // Longitude goes first, as it does for the location passed below, and both must keep the
        // same order.
        points.forEach { routePoint ->

            routePoints.add(
                NauticalRouteFinder.Point(
                    routePoint.longitude,
                    routePoint.latitude
                )
            )
        }

        routeIndex = routeFinder.findNextWaypointIndex(
            routeIndex,
            routePoints, NauticalRouteFinder.Point(location.longitude, location.latitude)
        )

        if (routeIndex == -1) {
            return true
        }

        return false
    }

    // checks the location against the start point and the progress along the route
    fun isOnRoute(location: Location): Boolean {

        val size = points.size

        // At least two points are required. This also keeps points.first() below from throwing on
        // an empty list.
        if (size < 2) {

            return false
        }

        val routeFinder = NauticalRouteFinder()

        var routeIndex = 0

        val routePoints = mutableListOf<NauticalRouteFinder.Point>()

        points.forEach { routePoint ->

            routePoints.add(
                NauticalRouteFinder.Point(
                    routePoint.longitude,
                    routePoint.latitude
                )
            )
        }

        routeIndex = routeFinder.findNextWaypointIndex(
            routeIndex,
            routePoints, NauticalRouteFinder.Point(location.longitude, location.latitude)
        )

        val startLatLng = points.first()

        // get distance from start checkpoint
        val distToStart = VincentyCalculator().inverse(
            location.latitude, location.longitude,
            startLatLng.latitude, startLatLng.longitude
        ).distance

        // progress along the route from the next waypoint index
        val progress = computeRouteProgress(
            points,
            routeIndex,
            location,
        )

        val remNext = progress.routeProgressMeters
        val remTotal = progress.routeTotalMeters

        // true when the next waypoint distance is higher than the distance to the start
        // and the progress ratio is below 0.15
        return (progress.nextWaypointMeters > distToStart) && (remNext / remTotal) < 0.15
    }
}
