/*
 * Turns a Context's localized strings into one ActiveTrackDetailsViewModel.ActiveTrackResources,
 * so the view model can use plain text without holding a Context. Every field is read once through
 * getString. Labels and button captions are upper-cased. The latitude and longitude labels, the
 * nautical-mile abbreviation, the pro badge and the four duration and ETA format strings keep
 * their resource casing.
 */
package com.core.nautical.overlay.viewmodel

import android.content.Context
import app.res.StringResources
import java.util.Locale

/**
 * Each string is read when this function runs, and the result keeps plain Strings. After a locale
 * or configuration change, call it again with the new Context to get updated text.
 */
fun Context.toActiveTrackResources(): ActiveTrackDetailsViewModel.ActiveTrackResources {
    // Upper-casing uses Locale.ROOT so the result does not depend on the device locale. Under a
    // Turkish locale, for example, "i" would otherwise become a dotted capital İ.
    return ActiveTrackDetailsViewModel.ActiveTrackResources(
        instruments_dashboard_lat = this.getString(StringResources.instruments_dashboard_lat),
        instruments_dashboard_long = this.getString(StringResources.instruments_dashboard_long),
        instruments_trace_plotter_start_description = this.getString(StringResources.instruments_trace_plotter_start_description).uppercase(Locale.ROOT),
        instruments_overlay_stop_tracking = this.getString(StringResources.instruments_overlay_stop_tracking).uppercase(Locale.ROOT),
        instruments_overlay_stop_tracking_route_and_trace_plotter = this.getString(StringResources.instruments_overlay_stop_tracking_route_and_trace_plotter).uppercase(Locale.ROOT),
        nautical_miles_abbreviated = this.getString(StringResources.nautical_miles_abbreviated),
        instruments_trace_plotter_trip_label = this.getString(StringResources.instruments_trace_plotter_trip_label).uppercase(Locale.ROOT),
        badge_pro_user = this.getString(StringResources.badge_pro_user),
        instruments_velocity_speed_label = this.getString(StringResources.instruments_velocity_speed_label).uppercase(Locale.ROOT),
        instruments_velocity_cog_label = this.getString(StringResources.instruments_velocity_cog_label).uppercase(Locale.ROOT),
        instruments_trace_plotter_time_label = this.getString(StringResources.instruments_trace_plotter_time_label).uppercase(Locale.ROOT),
        instruments_dashboard_trip = this.getString(StringResources.instruments_dashboard_trip).uppercase(Locale.ROOT),
        instruments_dashboard_speed_knots = this.getString(StringResources.instruments_dashboard_speed_knots).uppercase(Locale.ROOT),
        instruments_dashboard_cog = this.getString(StringResources.instruments_dashboard_cog).uppercase(Locale.ROOT),
        instruments_dashboard_time = this.getString(StringResources.instruments_dashboard_time).uppercase(Locale.ROOT),
        instruments_dashboard_time_to_destination = this.getString(StringResources.instruments_dashboard_time_to_destination).uppercase(Locale.ROOT),
        duration_format_seconds = this.getString(StringResources.duration_format_seconds),
        duration_format_minutes = this.getString(StringResources.duration_format_minutes),
        duration_format = this.getString(StringResources.duration_format),
        eta_format = this.getString(StringResources.eta_format),
    )
}
