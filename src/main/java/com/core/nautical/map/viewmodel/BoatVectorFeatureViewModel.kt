/*
 * Builds the data for a speed vector drawn ahead of the boat puck: markers along the heading, each
 * labelled with its distance and the time needed to reach it at the current speed. Map callers
 * push camera, bearing, puck point, zoom and speed through the setters. Camera and bearing combine
 * into a rotation, and the puck point with the latest speed, zoom info and rotation yields
 * VectorData, or null while any input is missing. vectorData carries that result only while the
 * Pro entitlement flow reports active, and emits null otherwise.
 */
package com.core.nautical.map.viewmodel

import app.util.Units
import com.core.nautical.entitlement.model.EntitlementType
import com.core.nautical.map.annotation.Rotation
import com.core.nautical.map.annotation.VectorData
import com.core.nautical.map.annotation.VectorSection
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.core.nautical.revenuecat.RevCatUseCase
import com.mapbox.common.location.Location
import com.mapbox.geojson.Point
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import app.time.DurationFormatter
import org.threeten.bp.Duration

class BoatVectorFeatureViewModel(
    private val prefs: KotlinNauticalPreferences,
    private val res: BoatVectorResources,
    private val revCatUseCase: RevCatUseCase
) {
    /**
     * Camera and bearing are held as Float, narrowed from the Double values passed to the setters.
     */
    private val camera = MutableStateFlow(0f)
    private val bearing = MutableStateFlow(0f)
    private val zoomInfoFlow = MutableStateFlow<ZoomInfo?>(null)
    private val puckPointFlowSource = MutableStateFlow<Point?>(null)
    private val rotationFlow = combine(camera, bearing) { camera, bearing ->
        Rotation(camera, bearing)
    }

    /**
     * A plain field, not a flow, so a new speed on its own triggers no emission.
     */
    private var speed: Double? = null
    /**
     * Speed is read only when a puck point is emitted, so a change from updateSpeed appears with
     * the next setPuckPoint call.
     */
    private val locationFlow = puckPointFlowSource.map { point ->
        LocationPoint(point, speed)
    }

    private val vectorUpdateFlow = combine(
        locationFlow,
        zoomInfoFlow
    ) { locationPoint, zoomInfo ->
        locationPoint to zoomInfo
    }.combine(rotationFlow) { (locationPoint, zoomInfo), rotation ->
        val (point, speed) = locationPoint
        // Speed stays null until updateSpeed is first called, and zoom info stays null until
        // setZoomInfo is first called.
        if (point != null && speed != null && zoomInfo != null) {
            VectorData(
                rotation.camera,
                rotation.bearing,
                point,
                buildSections(
                    speed,
                    zoomInfo
                )
            )
        } else {
            null
        }
    }

    /**
     * flatMapLatest cancels the vector stream when the entitlement turns off and emits a single
     * null in its place.
     */
    private val vectorDataFlow = revCatUseCase.isEntitlementActiveFlow(
        EntitlementType.Pro.instance.name
    ).flatMapLatest { isEntitlementActive ->
        if (isEntitlementActive) {
            vectorUpdateFlow
        } else {
            flowOf(null)
        }
    }

    private fun buildSections(
        speed: Double,
        zoomInfo: ZoomInfo,
    ): List<VectorSection> {
        val vectorSections = mutableListOf<VectorSection>()

        // At zoom 13.5 or higher there are ten half-mile sections labelled 0.5 to 5 nm; below that
        // there are ten one-mile sections labelled 1 to 10.
        if (zoomInfo.zoom >= 13.5) {
            // Section length in pixels is meters divided by metersPerPixel. For example, if 0.5 nm
            // converts to 926 m at 2 m/px, the section is 463 px long.
            highZoomSections.forEach { section ->
                vectorSections.add(
                    VectorSection(
                        Units.instance.nauticalMilesToMeters(section.first) / zoomInfo.metersPerPixel,
                        formatDuration(
                            speed,
                            Units.instance.nauticalMilesToMeters(section.second)
                        ),
                        "${section.second} ${res.nmAbbreviated}",
                        res.boatVectorThickness
                    )
                )
            }
        } else {
            lowZoomSections.forEach { section ->
                vectorSections.add(
                    VectorSection(
                        Units.instance.nauticalMilesToMeters(section.first) / zoomInfo.metersPerPixel,
                        formatDuration(
                            speed,
                            Units.instance.nauticalMilesToMeters(section.second)
                        ),
                        "${section.second} ${res.nmAbbreviated}",
                        res.boatVectorThickness
                    )
                )
            }
        }

        // Returns a read-only copy of the list built above.
        return vectorSections.toList()
    }

    /**
     * Widens the Float that the converter returns and delegates to the Double overload.
     */
    private fun formatDuration(speed: Double, distance: Float) = formatDuration(speed, distance.toDouble())

    // Time needed to cover the distance at the given speed; empty when the speed is below 1.
    private fun formatDuration(
        speed: Double,
        distance: Double
    ): String {
        // Below 1 the time is omitted, so a speed of 0.0 from updateSpeed gives empty duration
        // labels.
        if (!(speed < 1)) {
            // Truncates to whole seconds. For example, 1852 m at 5 gives 370 s.
            val time = Duration.ofSeconds((distance / speed).toLong())
            // Picks the hour format at one hour or more, the minute format at one minute or more,
            // and the second format otherwise. The 370 s example uses the minute format.
            val formatString =
                if (time.toHours() >= 1) res.durationFormatString else if (time.toMinutes() >= 1) res.minuteFormatString else res.secondFormatString
            return DurationFormatter.format(time.toMillis(), formatString, false)
        }
        return ""
    }

    val puckPointFlow: StateFlow<Point?> = puckPointFlowSource
    val vectorData get() = vectorDataFlow
    fun setBearing(bearing: Double) {
        this.bearing.value = bearing.toFloat()
    }

    fun setCamera(camera: Double) {
        this.camera.value = camera.toFloat()
    }

    fun reset() {}

    fun updateSpeed(locations: List<Location>) {
        // Uses only the first location. An empty list or a null speed gives 0.0.
        speed = locations.firstOrNull()?.speed ?: 0.0
    }

    fun setPuckPoint(point: Point) {
        puckPointFlowSource.value = point
    }

    fun setZoomInfo(zoom: Double, metersPerPixel: Double) {
        zoomInfoFlow.value = ZoomInfo(zoom, metersPerPixel)
    }

    private data class LocationPoint(val puckPoint: Point?, val speed: Double?)

    data class ZoomInfo(val zoom: Double, val metersPerPixel: Double)

    data class BoatVectorResources(
        val nmAbbreviated: String,
        val secondFormatString: String,
        val minuteFormatString: String,
        val durationFormatString: String,
        val boatVectorThickness: Int
    )

    companion object {
        // Pairs of (section length, labelled distance) in nautical miles.
        private val lowZoomSections = listOf(
            (1f to 1f),
            (1f to 2f),
            (1f to 3f),
            (1f to 4f),
            (1f to 5f),
            (1f to 6f),
            (1f to 7f),
            (1f to 8f),
            (1f to 9f),
            (1f to 10f)
        )

        private val highZoomSections = listOf(
            (0.5f to 0.5f),
            (0.5f to 1f),
            (0.5f to 1.5f),
            (0.5f to 2f),
            (0.5f to 2.5f),
            (0.5f to 3f),
            (0.5f to 3.5f),
            (0.5f to 4f),
            (0.5f to 4.5f),
            (0.5f to 5f)
        )
    }
}
/**
 * Makes `.instance` on a Units.UnitConverter resolve to the receiver itself.
 */
private val Units.UnitConverter.instance get() = this
