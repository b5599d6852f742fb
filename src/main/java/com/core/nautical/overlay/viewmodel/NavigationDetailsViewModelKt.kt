/*
 * Converts route coordinates and string resources into the forms used by navigation details.
 */
package com.core.nautical.overlay.viewmodel

import android.content.Context
import android.location.Location
import resources.R
import com.core.nautical.route.map.model.NauticalCoordUI

/**
 * Only latitude and longitude are set, and every other field keeps its Location default.
 */
fun NauticalCoordUI.toLocation() = Location("").also { location ->
    location.latitude = latitude
    location.longitude = longitude
}

fun Context.toNavigationDetailsResources() = NavigationDetailsViewModel.NavigationDetailsResources(
    keepCourse = getString(R.string.navigation_on_course_label),
    turnStarboard = getString(R.string.navigation_turn_starboard_label),
    turnPort = getString(R.string.navigation_turn_port_label),
)
