/*
 * Saves the camera as one comma-joined string and parses it back.
 */
package prefs

import com.core.nautical.preferences.KotlinNauticalPreferences
import com.mapbox.maps.CameraState

/** Remembers the map camera's centre and zoom in the preferences, as "latitude,longitude,zoom". */
class PreferencesStore(private val preferences: KotlinNauticalPreferences) {
    class Camera(val latitude: Double, val longitude: Double, val zoom: Double)

    fun saveCamera(state: CameraState) {
        preferences.cameraPostionTileLayerKey = "${state.center.latitude()},${state.center.longitude()},${state.zoom}"
    }

    /**
     * Parts that do not parse are dropped. "59.3,18.1,12.0" gives a Camera, while an empty or
     * partial string, with fewer than three numbers, gives null.
     */
    fun loadCamera(): Camera? = preferences.cameraPostionTileLayerKey.split(',').mapNotNull { it.toDoubleOrNull() }
        .takeIf { it.size == 3 }?.let { Camera(it[0], it[1], it[2]) }
}
