/*
 * Picks the waypoint a vessel should steer to next by drawing a line through each waypoint and
 * testing which side of it the position lies on. nextWaypointIndex copies UI waypoints and the
 * Android location into Points, then findNextWaypointIndex walks forward from the current index,
 * skipping each waypoint the position is already past. All geometry works in flat degrees, with
 * longitude as x, latitude as y and angles counterclockwise from east. No state is kept between
 * calls.
 */
package nautical.route

import android.location.Location
import com.core.nautical.route.map.model.NauticalCoordUI
import kotlin.math.atan2
import kotlin.math.sqrt

class NauticalRouteFinder() {

    data class Point(
        val longitude: Double,
        val latitude: Double
    )

    private data class Guideline(
        val angle: Double,
        val clockwise: Boolean
    )

    fun nextWaypointIndex(currentIndex: Int, waypoints: List<NauticalCoordUI>, location: Location): Int {

        val route2 = mutableListOf<Point>()
        waypoints.forEach {
            val point2 = Point(it.longitude, it.latitude)
            route2.add(point2)
        }

        val location2 = Point(
            location.longitude,
            location.latitude
        )
        return findNextWaypointIndex(currentIndex, route2, location2)
    }

    /** Returns the first waypoint from [currentIndex] whose guideline is not yet passed, or -1 if all are. */
    fun findNextWaypointIndex(currentIndex: Int, route: List<Point>, location: Point): Int {

        // With no leg to orient a guideline, index 0 comes back, even for an empty route.
        if (route.size < 2) {
            return 0
        }
        // Waypoints before currentIndex are never rechecked, and a currentIndex at or past
        // route.size returns -1 at once.
        for (i in currentIndex until route.size) {
            if (!isBeforeGuideline(i, route, location)) return i
        }
        return -1
    }

    // Line through a waypoint: perpendicular to the leg at both ends of the route,
    // along the bisector of the adjacent legs in between.
    private fun computeGuideline(waypointIdx: Int, route: List<Point>): Guideline {
        if (route.size < 2) return Guideline(0.0, false)
        return when (waypointIdx) {
            // Example: start (0,0) and next (1,0) give bearing 0 and a north-pointing guideline at
            // 90; a position at (-0.1,0) has relative angle 90, so the start is still next.
            0 -> {
                val incomingBearing = bearing(route[waypointIdx], route[waypointIdx + 1])
                val guidelineAngle = wrapDegrees(incomingBearing + 90.0)
                // At both ends the difference is -90 or 270, both normalizing to 270, so clockwise
                // is false there.
                val clockwise = normalizeAngle(incomingBearing - guidelineAngle) < 180.0
                Guideline(guidelineAngle, clockwise)
            }

            route.size - 1 -> {
                val incomingBearing = bearing(route[waypointIdx - 1], route[waypointIdx])
                val guidelineAngle = wrapDegrees(incomingBearing + 90.0)
                val clockwise = normalizeAngle(incomingBearing - guidelineAngle) < 180.0
                Guideline(guidelineAngle, clockwise)
            }

            else -> {
                // Taken toward the next waypoint, so the side facing the next leg counts as
                // passed.
                val incomingBearing = bearing(route[waypointIdx], route[waypointIdx + 1])
                val prevUnit = unitVector(route[waypointIdx], route[waypointIdx - 1])
                val nextUnit = unitVector(route[waypointIdx], route[waypointIdx + 1])
                // The sum of unit vectors toward both neighbours points along the bisector of the
                // turn. On a straight leg it is (0, 0), so the guideline is then taken perpendicular to the leg.
                val bisector = addPoints(prevUnit, nextUnit)
                val guidelineAngle = if (distance(Point(0.0, 0.0), bisector) < 1e-9) {
                    wrapDegrees(incomingBearing + 90.0)
                } else {
                    // Example: route (0,0),(1,0),(1,1) at waypoint 1 gives bisector (-1,1), angle
                    // 135 and leg bearing 90; (1.5,0.5) sits at relative 270 and is past it, while
                    // (0.5,0) sits at 45 and is not.
                    bearing(Point(0.0, 0.0), bisector)
                }
                val clockwise = normalizeAngle(incomingBearing - guidelineAngle) < 180.0
                Guideline(guidelineAngle, clockwise)
            }
        }
    }

    /**
     * True when the position lies on the side of the guideline that the leg direction points into,
     * so the waypoint is behind.
     */
    private fun isBeforeGuideline(waypointIdx: Int, route: List<Point>, loc: Point): Boolean {
        val guideline = computeGuideline(waypointIdx, route)
        val routeToUserBearing = bearing(route[waypointIdx], loc)
        val relativeToGuideline = normalizeAngle(routeToUserBearing - guideline.angle)
        return if (guideline.clockwise) {
            relativeToGuideline <= 180.0
        } else {
            relativeToGuideline >= 180.0
        }
    }

    /**
     * Result is in [0, 360) counterclockwise from east, so due north is 90.
     */
    private fun bearing(start: Point, end: Point): Double {
        val bearingR = atan2(end.latitude - start.latitude, end.longitude - start.longitude)
        val bearingD = bearingR * 180 / Math.PI
        return if (bearingD < 0) bearingD + 360 else bearingD
    }

    private fun distance(start: Point, end: Point): Double {
        val x = end.longitude - start.longitude
        val y = end.latitude - start.latitude
        return sqrt(x * x + y * y)
    }

    private fun unitVector(from: Point, to: Point): Point {
        val distance = distance(from, to)
        return Point(
            (to.longitude - from.longitude) / distance,
            (to.latitude - from.latitude) / distance
        )
    }

    private fun addPoints(point1: Point, point2: Point): Point {
        return Point(point1.longitude + point2.longitude, point1.latitude + point2.latitude)
    }

    /**
     * One correction suffices because callers pass differences of two angles in [0, 360).
     */
    private fun normalizeAngle(angle: Double): Double {
        return if (angle < 0) angle + 360 else angle
    }

    private fun wrapDegrees(degrees: Double) = degrees % 360
}
