/*
 * Holds one animation leg; progress and courseProgress are vars, so render can advance them in
 * place.
 */
package melmetec

import com.mapbox.geojson.Point

data class MelmeTecState(
    var progress: Double,
    val duration: Double,
    val start: Point,
    val destination: Point,
    val timestamp: Long,
    val currentCourse: Double,
    val destinationCourse: Double,
    var courseProgress: Double,
)
