package com.core.nautical.profile

/**
 * Profile tab types, each with an integer value.
 */
enum class ProfileTabType(
    val value: Int
) {
    /**
     * Values start at 1, so a value never equals its ordinal.
     */
    ProfileBoatTab(1),
    ProfilePlotters(2),
    ProfileSavedRoutes(3),
    ProfileSavedPlaces(4)
}
