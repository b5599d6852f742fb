/*
 * Holds the coordinate and course that BoatAnimator.render returns.
 */
package melmetec

import com.mapbox.geojson.Point

data class BoatRenderResult(
    val coordinate: Point,
    val course: Double,
)
