/*
 * Turns the user's saved points of interest into a map symbol layer, gated by a preference.
 * getSavedPlaces watches the preference flow and, while it is true, switches to the use case's POI
 * flow. Each successful list is converted by toFeatures into a GeoJSON FeatureCollection wrapped
 * in a SavedPlaceSymbolLayer, while errors are logged and emitted as null.
 */
package com.core.nautical.map.viewmodel

import com.core.nautical.common.Result
import com.core.nautical.map.style.SymbolLayer
import com.core.nautical.poi.model.UserPOIUI
import com.core.nautical.poi.usecase.GetUserPOIUseCaseFlow
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.google.gson.JsonObject
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import kotlinx.coroutines.CoroutineScope as b0_2
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.reactive.asFlow
import app.util.LogLevel
import app.util.log

class SavedPlacesFeatureViewModel(
    private val preferences: KotlinNauticalPreferences,
    private val viewModelScope: b0_2,

    private val userPOIUseCase: GetUserPOIUseCaseFlow
) {

    fun reset() {
    }

    // Emits the saved places layer while the preference is enabled, otherwise null
    @ExperimentalCoroutinesApi
    fun getSavedPlaces(): Flow<SymbolLayer.SavedPlaceSymbolLayer?> {
        // flatMapLatest cancels the inner POI collection whenever the preference emits again, so
        // switching it off drops the POI subscription and emits null straight away.
        return preferences.showSavedPlacesPreference().toFlow()
            .flatMapLatest { showSavedPlaces ->
                if (showSavedPlaces) {
                    userPOIUseCase.getUserPOIsFlow().flatMapLatest {
                        when (it) {
                            is Result.Success -> {
                                flowOf(
                                    SymbolLayer.SavedPlaceSymbolLayer(
                                        it.value.toFeatures()
                                    )
                                )
                            }
                            is Result.Error -> {
                                log(
                                    LogLevel.Error,
                                    SavedPlacesFeatureViewModel::class.java.simpleName,
                                    "Unable to retrieve all saved places: ${it.message}"
                                )
                                it.throwable?.printStackTrace()
                                // The error becomes a null emission instead of an exception, so
                                // collectors see the layer removed and the flow keeps running.
                                flowOf(null)
                            }
                        }
                    }
                } else
                    flowOf(null)
            }
    }

    private fun List<UserPOIUI>.toFeatures(): FeatureCollection {
        val features = map {
            val propertiesObject = JsonObject()
            // The color and the fixed type SAVED_PLACE travel as feature properties.
            propertiesObject.addProperty("color", it.color)
            propertiesObject.addProperty("type", "SAVED_PLACE")

            // Point.fromLngLat takes longitude first; the POI id becomes the feature id.
            Feature.fromGeometry(
                Point.fromLngLat(it.getLongitude(), it.getLatitude()),
                propertiesObject,
                it.getId()
            )
        }

        // An empty POI list yields an empty collection, not null, so the layer is still emitted.
        return FeatureCollection.fromFeatures(features)
    }
}
