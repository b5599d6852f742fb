/*
 * Looks up the knots unit, duration, time and date format strings from this Context's resources
 * once per call and packs them into PlotterDetailViewModel.PlotterDetailResources.
 */
package com.core.nautical.plotter.detail

import android.content.Context
import app.res.StringResources

fun Context.toPlotterDetailStrings() = PlotterDetailViewModel.PlotterDetailResources(
    unitKnotsTemplate = getString(StringResources.unit_knots),
    durationMinuteFormatString = getString(StringResources.duration_format_minutes),
    durationFormatString = getString(StringResources.duration_format),
    timeFormatString = getString(StringResources.format_time_hour_minute),
    dateFormatString = getString(StringResources.format_day_month_year),
)
