/*
 * Reads the short duration format string from the Context's resources and wraps it in the
 * resources object the measure-distance view model takes.
 */
package com.core.nautical.measuredistance

import android.content.Context
import app.res.StringResources

fun Context.createMeasureDistanceResources(): MeasureDistanceViewModel.MeasureDistanceResources {
    val durationFormatString: String = getString(
        StringResources.duration_format_short
    )

    return MeasureDistanceViewModel.MeasureDistanceResources(
        durationFormatString
    )
}
