/*
 * Builds SavePlotterViewModel.PlotterSaveResources from this Context: the save and edit toolbar
 * titles, plus the same knots, duration, time and date format strings that the plotter detail
 * screen uses. Each string is looked up once per call.
 */
package com.core.nautical.plotter.detail

import android.content.Context
import app.res.StringResources

fun Context.toSavePlotterStrings() = SavePlotterViewModel.PlotterSaveResources(
    savePlotterTitle = getString(StringResources.save_track_navigation_header),
    editPlotterTitle = getString(StringResources.edit_track_navigation_header),
    unitKnotsTemplate = getString(StringResources.unit_knots),
    durationMinuteFormatString = getString(StringResources.duration_format_minutes),
    durationFormatString = getString(StringResources.duration_format),
    timeFormatString = getString(StringResources.format_time_hour_minute),
    dateFormatString = getString(StringResources.format_day_month_year)
)
