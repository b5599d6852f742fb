/*
 * Builds the view model's RouteDetailResources from three localized strings: the knots speed text
 * and two duration formats.
 */
package com.core.nautical.route

import android.content.Context
import app.res.StringResources

fun Context.getRouteFormats(): DetailRouteViewModel.RouteDetailResources {
    return DetailRouteViewModel.RouteDetailResources(
        getString(StringResources.instruments_dashboard_speed_knots),
        getString(StringResources.duration_format),
        getString(StringResources.duration_format_minutes)
    )
}
