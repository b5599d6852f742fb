/*
 * Holds the ordered points of a saved track line.
 */
package app.map.viewport

import com.mapbox.geojson.Point

data class SavedTrackPoints(
    val linePoints: List<Point>
)
