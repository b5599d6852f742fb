/*
 * Resolves the today and tomorrow wind labels from string resources on this Context and bundles
 * them, in that order, into a WindOverlayResources.
 */
package com.core.nautical.weather.viewmodel

import android.content.Context

import app.res.StringResources

fun Context.createWindLabels(): WindOverlayViewModel.WindOverlayResources {
    val windTodayStr = getString(StringResources.wind_today)
    val windTomorrowStr = getString(StringResources.wind_tomorrow)

    return WindOverlayViewModel.WindOverlayResources(windTodayStr, windTomorrowStr)
}
