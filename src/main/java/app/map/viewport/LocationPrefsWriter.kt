/*
 * Stores a location's latitude and longitude in two separate preference entries.
 */
package app.map.viewport

import com.core.nautical.preferences.KotlinNauticalPreferences
import com.mapbox.common.location.Location

class LocationPrefsWriter(private val prefs: KotlinNauticalPreferences) {
    /**
     * Latitude is written before longitude, so a reader between the two calls can see a mixed
     * pair.
     */
    fun saveLocation(lastLocation: Location){
        prefs.lastLatitudePref.set(lastLocation.latitude)
        prefs.lastLongitudePref.set(lastLocation.longitude)
    }
}
