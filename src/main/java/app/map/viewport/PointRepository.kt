package app.map.viewport

import com.mapbox.geojson.Point
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PointRepository {
    /**
     * Null until the first setPoint; nothing here resets it to null.
     */
    private val mutablePoint = MutableStateFlow<Point?>(null)

    // Publicly observed immutable state
    val point: StateFlow<Point?> get() = mutablePoint

    // Method to update the point
    fun setPoint(point: Point) {
        mutablePoint.value = point
    }
}
