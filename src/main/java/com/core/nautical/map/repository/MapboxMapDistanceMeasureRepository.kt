/*
 * Pairs the live center point with a fixed origin for distance measuring. It emits null until
 * setOrigin has been called and the center is non-null, then re-emits whenever either changes.
 */
package com.core.nautical.map.repository

import com.mapbox.geojson.Point
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import app.map.viewport.PointRepository

class MapboxMapDistanceMeasureRepository(
    centerRepository: PointRepository
) {
    private val origin = MutableStateFlow<Point?>(null)
    private val points =
        combine(centerRepository.point, origin) { currentPoint, startPoint ->
            if (currentPoint != null && startPoint != null) {
                // The current point comes first and the origin second.
                currentPoint to startPoint
            } else {
                null
            }
        }

    fun getPoints(): Flow<Pair<Point, Point>?> = points

    fun setOrigin(origin: Point) {
        this.origin.value = origin
    }
}
