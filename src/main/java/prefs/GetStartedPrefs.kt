package prefs

import com.core.nautical.preferences.KotlinNauticalPreferences

/** Whether the boat's location is shared, as the get-started flow asks. */
class GetStartedPrefs(private val preferences: KotlinNauticalPreferences) {
    fun isLocationShared() = preferences.shareLocation.value
}
