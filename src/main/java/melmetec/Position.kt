/*
 * Pairs a timestamped coordinate and course with their AIS model.
 */
package melmetec

import com.core.nautical.ais.model.aisplus.AISModel
import com.mapbox.geojson.Point

data class Position(
    val timestamp: Long,
    val coordinate: Point,
    val course: Double,
    val aisModel: AISModel,
) {
    /**
     * A null course becomes 0.0; Point takes longitude first.
     */
    constructor(boat: AISModel) : this(
        timestamp = boat.lastUpdated,
        coordinate = Point.fromLngLat(boat.longitude, boat.latitude),
        course = boat.course ?: 0.0,
        aisModel = boat,
    )
}
