package maptypes

/** The aerial ids among MapPreferences.selectedMapType (see MapSettingsViewModel.mapTypeForId). */
object MapTypes {
    fun isAerial(type: Int) = type == 3 || type == 18
}
