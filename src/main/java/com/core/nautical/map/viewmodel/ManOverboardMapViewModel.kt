/*
 * Turns the stored man-overboard latitude and longitude preferences into a stream of map pins. The
 * two preference flows are combined, so a new value goes out whenever either coordinate changes,
 * paired with the latest value of the other. No value comes out until each preference flow has
 * emitted at least once.
 */
package com.core.nautical.map.viewmodel

import android.location.Location
import androidx.lifecycle.asFlow
import com.core.nautical.map.annotation.AnnotationData
import com.core.nautical.map.annotation.PinAnnotation
import com.core.nautical.map.mapbox.location.NauticalLocationProvider
import com.core.nautical.preferences.KotlinNauticalPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import app.map.viewport.LocationPrefsWriter

/**
 * Of the constructor inputs, only prefs is read by the code shown here.
 */
class ManOverboardMapViewModel(
    private val prefs: KotlinNauticalPreferences,
    private val viewModelScope: CoroutineScope,
    private val locationProvider: NauticalLocationProvider,
    private val manOverboardRepository: LocationPrefsWriter
) : MapLayerLifecycle {

    // Emits a pin while both stored coordinates are set, otherwise null
    val manOverboardLocationFlow: Flow<PinAnnotation.ManOverboard?> =
        combine(
            prefs.manOverBoardLat.toFlow(),
            prefs.manOverBoardLong.toFlow()
        ) { lat: Double?, lng: Double? ->
            if (lat == null || lng == null) null else {
                // The pin keeps a Location, and its data copies the coordinates back out of that
                // Location, so both always hold the same latitude and longitude.
                Location("").apply {
                    latitude = lat
                    longitude = lng
                }.let { loggedLocation ->
                    PinAnnotation.ManOverboard(
                        location = loggedLocation,
                        data = AnnotationData.ManOverboardPin(
                            longitude = loggedLocation.longitude,
                            latitude = loggedLocation.latitude
                        )
                    )
                }
            }
        }

}
