/*
 * Distances in meters: to the next point, covered, and total.
 */
package nautical.route

data class RouteProgress(
    val distToNextPoint: Double,
    val routeProgressMeters: Double,
    val routeTotalMeters: Double
) {
    val nextWaypointMeters get() = distToNextPoint
}
