package melmetec

import com.core.nautical.ais.model.aisplus.AISModel
import com.mapbox.geojson.Point
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Manages the animation of boats between two points and rotates the boat based on the course.
 */
class BoatAnimator(position: Position) {

    /**
     * Legs of 40 meters or less keep the reported course instead of turning towards the new fix.
     */
    private val minTurnDistance = 40.0
    /**
     * A fix more than 400 meters from the last destination snaps into place instead of animating.
     */
    private val resetDistance = 400.0

    private var animationState: MelmeTecState
    /**
     * Set once from the first position; updatePosition never replaces it.
     */
    val model: AISModel

    /**
     * Initializes the animation with a starting position.
     *
     * @param position The starting position of the boat.
     */
    init {
        // Starts at rest: zero duration makes render return this position and course unchanged.
        animationState = MelmeTecState(
            progress = 1.0,
            duration = 0.0,
            start = position.coordinate,
            destination = position.coordinate,
            timestamp = position.timestamp,
            currentCourse = position.course,
            destinationCourse = position.course,
            courseProgress = 1.0,
        )
        model = position.aisModel
    }

    /**
     * Resolves the target course relative to the starting course, taking into account wrapping at 360 degrees.
     *
     * @param from The starting course.
     * @param to The target course.
     */
    private fun interpolateCourse(from: Double, to: Double): Double {
        // Kotlin's % keeps the sign, so a negative course stays negative here.
        val fromModulo = from % 360.0
        val toModulo = to % 360.0

        val delta = abs(toModulo - fromModulo)

        return when {
            delta > 180 -> when {
                // Turns the short way, and the result may leave 0–360. From 10 to 350: delta 340,
                // giving 10 - 20 = -10. From 350 to 10 gives 370.
                toModulo > fromModulo -> fromModulo - (360.0 - delta)
                else -> fromModulo + (360.0 - delta)
            }
            toModulo > fromModulo -> fromModulo + delta
            else -> fromModulo - delta
        }
    }

    /**
     * Calculates the haversine distance between two points in meters.
     *
     * @param from The starting point.
     * @param to The destination point.
     */
    private fun haversineDistance(from: Point, to: Point): Double {
        val lat1 = Math.toRadians(from.latitude())
        val lon1 = Math.toRadians(from.longitude())
        val lat2 = Math.toRadians(to.latitude())
        val lon2 = Math.toRadians(to.longitude())

        val a = sin((lat2 - lat1) / 2) * sin((lat2 - lat1) / 2) +
            cos(lat1) * cos(lat2) * sin((lon2 - lon1) / 2) * sin((lon2 - lon1) / 2)
        // Haversine central angle in radians; multiplied by the mean earth radius below.
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        // radius of earth in meters
        return 6371000 * c
    }

    /**
     * Calculates the initial bearing from one point to another in degrees.
     *
     * @param from The starting point.
     * @param to The destination point.
     */
    private fun initialBearing(from: Point, to: Point): Double {
        val lat1 = Math.toRadians(from.latitude())
        val lon1 = Math.toRadians(from.longitude())
        val lat2 = Math.toRadians(to.latitude())
        val lon2 = Math.toRadians(to.longitude())

        val y = sin(lon2 - lon1) * cos(lat2)
        val x = cos(lat1) * sin(lat2) - sin(lat1) * cos(lat2) * cos(lon2 - lon1)
        val theta = atan2(y, x)
        // atan2 returns -180 to 180 degrees; this maps it to 0–360, so -90 becomes 270.
        return (Math.toDegrees(theta) + 360) % 360.0
    }

    /**
     * Interpolates between two points based on a fraction of the journey completed.
     *
     * @param from The starting point.
     * @param to The destination point.
     * @param fraction The fraction of the journey completed.
     */
    private fun interpolatePoint(from: Point, to: Point, fraction: Double): Point {
        // Linear in degrees, and a fraction above 1 carries the point past the destination.
        val lat = from.latitude() + fraction * (to.latitude() - from.latitude())
        val lon = from.longitude() + fraction * (to.longitude() - from.longitude())
        return Point.fromLngLat(lon, lat)
    }

    /**
     * Renders the boat at a given point in time.
     *
     * @param elapsed The time elapsed since the last render.
     * @return The rendered position of the boat.
     */
    fun render(elapsed: Double): BoatRenderResult {
        // Also keeps the division below from dividing by zero.
        if (animationState.duration == 0.0) {
            return BoatRenderResult(animationState.destination, animationState.destinationCourse)
        }

        // Calculate the new progress based on the elapsed time
        animationState.progress += elapsed / animationState.duration
        // A turn always takes 2 time units of elapsed, whatever the leg duration.
        animationState.courseProgress += elapsed * 0.5
        // We allow 5% over the animation duration.
        animationState.progress = min(animationState.progress, 1.05)

        // Calculate the current course based on the progress of the rotation
        val nextCourse = interpolateCourse(animationState.currentCourse, animationState.destinationCourse)
        // Lies within -180 to 180, so the boat always turns the short way.
        val courseDelta = nextCourse - animationState.currentCourse
        // Rotation stops at the target course, while position may overshoot to 1.05 if the next
        // fix is late.
        val interpolatedCourse = animationState.currentCourse + courseDelta * min(animationState.courseProgress, 1.0)
        // Return the interpolated position and course
        val position = interpolatePoint(animationState.start, animationState.destination, animationState.progress)
        val interpolatedPosition = BoatRenderResult(position, interpolatedCourse)
        return interpolatedPosition
    }

    /**
     * Sets the next position for the boat and adjusts the animation accordingly.
     *
     * @param position The next position to animate to.
     */
    fun updatePosition(position: Position) {
        // Ensure we are not going to animate to a new position that is older than the current one
        if (position.timestamp <= animationState.timestamp) {
            // Stale or duplicate fixes are dropped, so the new leg's duration is always positive.
            // A 10000 ms gap gives 10 seconds.
            return
        }

        // If the distance to the new position is too far, hard reset the boat position
        if (haversineDistance(animationState.destination, position.coordinate) > resetDistance) {
            // Distance is measured from the previous destination, not from the drawn position.
            animationState = MelmeTecState(
                progress = 1.0,
                duration = 0.0,
                start = position.coordinate,
                destination = position.coordinate,
                timestamp = position.timestamp,
                currentCourse = position.course,
                destinationCourse = position.course,
                courseProgress = 1.0,
            )
            // Otherwise the new leg starts where the boat is currently drawn, so the icon does not
            // jump.
            return
        }

        // Set the new animation state based on the new position
        animationState = MelmeTecState(
            progress = 0.0,
            duration = (position.timestamp - animationState.timestamp) / 1000.0,
            start = interpolatePoint(animationState.start, animationState.destination, animationState.progress),
            destination = position.coordinate,
            timestamp = position.timestamp,
            currentCourse = animationState.destinationCourse,
            destinationCourse = when {
                // Heads along the bearing to the new fix when the move exceeds the turn threshold.
                haversineDistance(animationState.destination, position.coordinate) > minTurnDistance -> initialBearing(
                    animationState.destination,
                    position.coordinate,
                )

                else -> position.course

            },
            courseProgress = 0.0,
        )
    }
}
