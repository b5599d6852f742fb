/*
 * Builds the stream describing the anchor-guard circle: center point, radius in meters and that
 * radius in pixels. The weather provider's state picks the center: the anchored location when
 * anchored, otherwise the live point from the point repository. Callers feed the radius and map
 * scale through the two setters, and any change to state, point, radius or scale re-emits. Until a
 * center, a radius and a scale all exist, the stream emits null.
 */
package com.core.nautical.map.repository

import anchorguard.WeatherProvider
import anchorguard.AnchorState
import com.mapbox.geojson.Point
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import app.map.viewport.MetersPerPixel
import app.map.viewport.PointRepository

class AnchorGuardCircleRepository(
    centerRepository: PointRepository,
    activeStateRepo: WeatherProvider
) {
    private val radiusMeters = MutableStateFlow<Double?>(null)
    private val radiusMetersState: StateFlow<Double?> = radiusMeters
    private val metersPerPixel = MutableStateFlow<MetersPerPixel?>(null)
    /**
     * Meters divided by meters-per-pixel gives pixels, e.g. 50 m at original 2.0 yields Pair(50.0,
     * 25.0), meters first.
     */
    private val radiusMetersPixels = combine(radiusMetersState, metersPerPixel) { radius, perPixel ->
        if (radius != null && perPixel != null) {
            Pair<Double, Double>(radius, radius / perPixel.original)
        } else {
            null
        }
    }
    private val circleInfo = combine(
        activeStateRepo.getState()
            .flatMapLatest { state ->
                when (state) {
                    is AnchorState.Anchored -> flowOf(state.location)
                    // flatMapLatest drops the previous inner flow on each state change, so the
                    // center follows the moving point only while the state is Empty.
                    AnchorState.Empty -> centerRepository.point
                }
            },
        radiusMetersPixels
    ) { point, pixels ->
        if (point != null && pixels != null) {
            // The pair's order is swapped here: second (pixels) becomes radiusPixels and first
            // (meters) becomes radiusMeters.
            CircleInfo(point, pixels.second, pixels.first)
        } else {
            null
        }
    }

    fun getCircleInfo(): Flow<CircleInfo?> = circleInfo

    fun setMetersPerPixel(metersPerPixel: MetersPerPixel) {
        this.metersPerPixel.value = metersPerPixel
    }

    /**
     * Passing null makes the circle stream emit null.
     */
    fun setRadiusMeters(radius: Double?) {
        this.radiusMeters.value = radius
    }

    data class CircleInfo(
        val center: Point,
        val radiusPixels: Double,
        val radiusMeters: Double
    )
}
