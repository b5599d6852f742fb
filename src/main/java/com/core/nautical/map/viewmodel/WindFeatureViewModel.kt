/*
 * Turns wind forecasts into a map symbol layer. getWindSymbolLayer emits null until isWindEnabled
 * is true. Then it follows windEnabledState, which a preferences listener refreshes, and turns
 * each use case forecast into a grid of arrow points with a rotation. Map centers passed to
 * updateCenter go straight to the use case. The listener is registered at construction and stays
 * registered until stopListening is called.
 */
package com.core.nautical.map.viewmodel

import android.content.SharedPreferences
import app.map.model.MapCenter
import com.core.nautical.entitlement.model.EntitlementType
import com.core.nautical.map.repository.MapViewModelState
import com.core.nautical.map.style.SymbolLayer
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.core.nautical.revenuecat.RevCatUseCase
import com.core.nautical.weather.usecase.WindForecastsUseCase
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow
import logging.Logger
import maptypes.MapTypes as MapTypeHelper
import prefs.MapPreferences
import app.map.viewport.MapViewModelStateRepo

/**
 * Provides the wind arrow layer for the area around the current map center.
 */
class WindFeatureViewModel(
    private val prefs: KotlinNauticalPreferences,
    private val mapPrefs: MapPreferences,
    private val viewModelScope: CoroutineScope,
    private val useCase: WindForecastsUseCase,
    private val revCatUseCase: RevCatUseCase,
    private val mapboxMapViewModelStateRepository: MapViewModelStateRepo,
) {

    companion object {
        private val TAG = WindFeatureViewModel::class.java.simpleName
    }

    /**
     * Holds the isAerial result for the selected map type (see mapTypeOf below) and is passed
     * unchanged as the last WindSymbolLayer argument.
     */
    private val windEnabledState = MutableStateFlow(MapTypeHelper.mapTypeOf(mapPrefs.selectedMapType))

    // Refreshes the state whenever the selected map type changes.
    private val preferencesListener =
        SharedPreferences.OnSharedPreferenceChangeListener { preferences, s ->
            when (s) {
                "com.selvimex.core.android.map.SelectedMapTypeKey" -> {
                    // The value is read back through mapPrefs, not from the listener's arguments,
                    // and changes to any other key are ignored.
                    windEnabledState.value = MapTypeHelper.mapTypeOf(mapPrefs.selectedMapType)
                }
            }
        }

    init {
        // This registration lasts until stopListening is called, so the owner must call it when
        // discarding this object.
        mapPrefs.registerListener(preferencesListener)
    }

    fun updateCenter(center: MapCenter) {
        useCase.setCenter(center)
    }

    /**
     * Builds 48 rows of 36 point features, 1728 in all, with spacing derived from the zoom level.
     */
    private fun createWindArrowFeatures(
        forecast: WindForecastsUseCase.ForecastState.CenteredForecast
    ): FeatureCollection {
        val center = forecast.center
        val zoomLerpStart: Double
        val padding: Double
        val zoomDelta: Double

        // Zoom exactly 14 takes the zoomed-out branch, so the factor jumps at 14: 0.025 at 14 but
        // about 0.0214 at 14.5.
        if (center.zoom > 14) { // zoomed in
            zoomLerpStart = 17.0
            padding = 0.0035
            zoomDelta = 0.021500000000000002
        } else { // zoomed out
            zoomLerpStart = 14.0
            padding = 0.025
            zoomDelta = 0.07500000000000001
        }
        // Linear in zoom within each branch. At zoom 11: (11 - 14) * 0.075 / -3 + 0.025 = 0.1
        // degrees. At zoom 17: 0.0035.
        val zoomFactor = (center.zoom - zoomLerpStart) * zoomDelta / -3.0 + padding
        Logger.debug(TAG, "Wind arrow padding at $zoomFactor for zoom: ${center.zoom}")

        // Calculate bounding box around the center of the map.
        val minLon = center.point.longitude() - zoomFactor
        // The box spans 2 * zoomFactor degrees each way, with no antimeridian wrapping or pole
        // clamping.
        val maxLon = center.point.longitude() + zoomFactor
        val maxLat = center.point.latitude() + zoomFactor
        val minLat = center.point.latitude() - zoomFactor

        // Calculate longitude and latitude comprising steps of a grid across that bounding box.
        val latGridSize = 12
        val lonGridSize = latGridSize * 2
        val lonSpread = maxLon - minLon
        // Gives 12 steps across the box east-west and 24 north-south. At zoomFactor 0.1 that is
        // 0.2 / 12 ≈ 0.0167 and 0.2 / 24 ≈ 0.0083 degrees.
        val lonStep = lonSpread / latGridSize
        val latStep = (maxLat - minLat) / lonGridSize

        // Start the grid one bounding-box width west of the box and two rows north of it.
        var lon = minLon - lonSpread

        var lat = maxLat + latStep * 2

        // The exclusive ranges give 48 rows and 36 columns, covering about three box widths and
        // two box heights.
        val latCount = ((lonGridSize * 2) + 1)
        val lonCount = ((latGridSize * 3) + 1)
        val windPoints = mutableListOf<Feature>()

        // Step southwards one row of wind arrows at a time.
        for (i in 1..<latCount) {
            var startingOffset = lon
            if (i % 2 == 0) {
                startingOffset += lonStep / 2.0 // offset every other row by half a step.
            }
            var innerLon = startingOffset
            for (j in 1..<lonCount) {
                val point = Point.fromLngLat(innerLon, lat)
                val feature = Feature.fromGeometry(point)
                windPoints.add(feature)
                innerLon += lonStep
            }
            lat -= latStep
        }

        return FeatureCollection.fromFeatures(windPoints.toList())
    }

    fun stopListening() {
        mapPrefs.unregisterListener(preferencesListener)
    }

    /**
     * combine emits nothing until all three sources have emitted at least once. The result is true
     * only with the Pro entitlement, the wind layer preference set, and one of the five listed map
     * states.
     */
    private fun isWindEnabled(): Flow<Boolean> {
        // The wind preference is a Reactive Streams Publisher, and asFlow converts it so it can be
        // combined with the other two flows.
        return combine(
            revCatUseCase.isEntitlementActiveFlow(EntitlementType.Pro.instance.name),
            prefs.windEnabledPref.observe().asFlow(),
            mapboxMapViewModelStateRepository.state
        ) { isProMember, showWind, mapVMState ->
            isProMember && showWind &&
                    (mapVMState.current == MapViewModelState.NONE ||
                            mapVMState.current == MapViewModelState.EDIT_HOME_HARBOR ||
                            mapVMState.current == MapViewModelState.NAVIGATING ||
                            mapVMState.current == MapViewModelState.EDIT_EXISTING_ROUTE ||
                            mapVMState.current == MapViewModelState.EDIT_ROUTE)
        }
    }

    fun getWindSymbolLayer(): Flow<SymbolLayer.WindSymbolLayer?> {
        // Each new flag cancels the inner forecast collection, so switching wind off emits null at
        // once.
        return isWindEnabled().flatMapLatest { enabled ->
            if (!enabled) {
                Logger.debug(TAG, "Wind disabled, not showing wind layer.")
                flowOf(null)
            } else {
                // A changed map type flag restarts the forecast subscription; because this is a
                // StateFlow, setting an equal value does not.
                windEnabledState.flatMapLatest { showing ->
                    useCase
                        .activeForecast
                        .map { state ->
                            Logger.debug(
                                TAG,
                                "Received Wind state: ${state.javaClass.simpleName}, center: ${state.center}"
                            )
                            // Any non-centered forecast state emits null, the same as the disabled
                            // branch.
                            if (state is WindForecastsUseCase.ForecastState.CenteredForecast) {
                                // Adds 90 to the wind direction without wrapping, so 300 becomes
                                // 390.
                                SymbolLayer.WindSymbolLayer(
                                    createWindArrowFeatures(
                                        state
                                    ),
                                    state.forecast.wind.direction.plus(90),
                                    showing
                                )
                            } else {
                                // Nothing to show for other states
                                null
                            }
                        }
                }
            }
        }
    }
}

/**
 * File-private helpers: mapTypeOf reports only whether the type is aerial, and the properties
 * below rename accessors.
 */
private fun MapTypeHelper.mapTypeOf(type: Int) = isAerial(type)
private val WindForecastsUseCase.activeForecast get() = getActiveForecastFlow()
private val forecast.WindForecast2.wind get() = windData
private val forecast.WindData.direction get() = windDirection
