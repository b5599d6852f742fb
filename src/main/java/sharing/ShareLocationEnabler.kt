package sharing

import com.core.nautical.preferences.KotlinNauticalPreferences

/** Turns location sharing on once the user has confirmed it. */
class ShareLocationEnabler(private val prefs: KotlinNauticalPreferences) {
    fun enable() = prefs.getShareLocationPref().set(true)
}
