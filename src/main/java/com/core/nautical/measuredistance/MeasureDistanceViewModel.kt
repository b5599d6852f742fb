/*
 * Turns the pair of points held by the distance-measure repository into distance, bearing and
 * travel-time text exposed as LiveData. Each text maps the repository's points flow, and travel
 * time also combines the speed preference, so it updates when either changes. Every formatter runs
 * its own Vincenty inverse calculation on the pair. startMeasure and clear switch the shared map
 * state between MEASURE_DISTANCE and NONE, and onCleared resets it the same way.
 */
package com.core.nautical.measuredistance

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import com.core.nautical.map.repository.MapViewModelState
import com.core.nautical.map.repository.MapboxMapDistanceMeasureRepository
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.mapbox.geojson.Point
import app.route.core.VincentyCalculator
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import org.threeten.bp.Duration
import plotter.detail.formatDistance
import app.time.DurationFormatter
import app.util.CoordinateFormatter
import app.util.Units
import app.map.viewport.MapViewModelStateRepo

class MeasureDistanceViewModel(
    private val prefs: KotlinNauticalPreferences,
    private val mapViewModelRepo: MapViewModelStateRepo,
    private val measureDistanceRepo: MapboxMapDistanceMeasureRepository,
    private val res: MeasureDistanceResources
) : ViewModel() {

    /**
     * The text is the bearing from the first point to the second; a null pair
     * yields an empty string.
     */
    private fun formatBearingText(pair: Pair<Point, Point>?): String =
        pair?.let {
            // The second point's latitude and longitude are passed before the first point's, and
            // only the bearing of the result is used.
            val bearing = VincentyCalculator().inverse(
                pair.second.latitude(), pair.second.longitude(),
                pair.first.latitude(), pair.first.longitude()
            ).bearing

            CoordinateFormatter.formatBearing(bearing)
        }.orEmpty()

    private fun formatDistanceText(pair: Pair<Point, Point>?): String =
        pair?.let {
            val distanceMeters = VincentyCalculator().inverse(
                pair.first.latitude(), pair.first.longitude(),
                pair.second.latitude(), pair.second.longitude()
            ).distance
            // The Vincenty distance is in meters and is converted to Double for the shared
            // formatter.
            formatDistance(distanceMeters.toDouble())
        }.orEmpty()

    private fun formatTravelTime(pair: Pair<Point, Point>?, speedKnots: Float): String =
        pair?.let {
            val distanceMeters = VincentyCalculator().inverse(
                pair.first.latitude(), pair.first.longitude(),
                pair.second.latitude(), pair.second.longitude()
            ).distance
            // Travel time is distance divided by speed, once the speed in knots is converted to
            // meters per second.
            val travelSeconds = distanceMeters / Units.knotsToMetersPerSecond(speedKnots.toDouble())
            // toLong drops the fractional part, so 359.9 seconds is formatted as 359 seconds.
            Duration.ofSeconds(travelSeconds.toLong()).toDurationString()
        }.orEmpty()

    data class MeasureDistanceResources(
        val durationFormatString: String
    )

    val distanceText: LiveData<String> =
        measureDistanceRepo.getPoints().map(::formatDistanceText).asLiveData()
    val bearingText: LiveData<String> =
        measureDistanceRepo.getPoints().map(::formatBearingText).asLiveData()

    // Empty without a speed; null while no points are set.
    val timeText: LiveData<String?> =
        combine(
            prefs.speedPreference.toFlow(),
            measureDistanceRepo.getPoints()
        ) { speed, points ->
            if (speed != null) points?.let { formatTravelTime(it, speed) } else ""
        }.asLiveData()
    /**
     * The speed link is shown exactly when no speed is set, the case where timeText is empty.
     */
    val speedLinkVisible: LiveData<Boolean> =
        prefs.speedPreference.liveData.map { it == null }

    private fun enableMeasureState() {
        mapViewModelRepo.setState(
            MapViewModelState.MEASURE_DISTANCE
        )
    }

    private fun disableMeasureState() {
        mapViewModelRepo.setState(
            MapViewModelState.NONE
        )
    }

    /**
     * The duration is formatted in milliseconds, using the format string read once from resources.
     */
    private fun Duration.toDurationString(): String {
        return DurationFormatter.format(
            toMillis(),
            res.durationFormatString,
            false
        )
    }

    fun clear() {
        disableMeasureState()
    }

    fun startMeasure() {
        enableMeasureState()
    }

    /**
     * Leaving the measure state when the view model is destroyed keeps the map from staying in
     * MEASURE_DISTANCE.
     */
    override fun onCleared() {
        clear()
    }
}
