/*
 * Exposes map scale and colour inversion state for a map overlay. Scale is pulled on demand from
 * the projection helper. The map type is kept in sync by a preference listener that is registered
 * at construction and must be removed with onCleared.
 */
package com.core.nautical.overlay.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.map.viewport.MapProjectionHelper
import prefs.MapPreferences

class MapScaleViewModel(
    private val mapPreferences: MapPreferences,
    private val mapUtilsUseCase: MapProjectionHelper
) {
    /**
     * postValue lets this listener run on any thread. Changes to any other preference key are
     * ignored.
     */
    private val onMapChanged = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        when (key) {
            "com.selvimex.core.android.map.SelectedMapTypeKey" -> mapType.postValue(mapPreferences.selectedMapType)
        }
    }

    private val _mapScale = MutableLiveData<MapScaleData>()
    val mapScale: LiveData<MapScaleData> = _mapScale

    private val mapType = MutableLiveData(mapPreferences.selectedMapType)

    // Map types that are shown with inverted colors
    val invertedColors: LiveData<Boolean> = mapType.map { it in listOf(18, 3, 1) }

    init {
        mapPreferences.registerListener(onMapChanged)
    }

    fun onCleared() {
        mapPreferences.unregisterListener(onMapChanged)
    }

    fun onMapScaleChanged() {
        // A null reading keeps the previous scale. Assigning value directly requires the caller to
        // be on the main thread.
        mapUtilsUseCase.getMetersPerPixel()?.let { viewPortMetersPerPixelInfo ->
            _mapScale.value = MapScaleData(viewPortMetersPerPixelInfo.normalized)
        }
    }

    data class MapScaleData(val metersPerPixel: Double)

}
