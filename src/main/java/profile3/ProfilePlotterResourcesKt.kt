/*
 * Reads seven strings through the Context and packs them into a ProfilePlotterTabResources for the
 * profile plotter tab. The strings are the empty-state texts, a knots unit template, and duration
 * and date format strings.
 */
package profile3

import android.content.Context
import app.res.StringResources

fun Context.loadProfilePlotterTabResources(): ProfilePlotterTabResources {
    val emptyTitle = getString(StringResources.profile_tab_empty_title)
    val emptyDesc = getString(StringResources.profile_plotters_empty_text)
    val emptyGoToMap = getString(StringResources.profile_go_to_map)
    val unitKnotsTemplate = getString(StringResources.unit_knots)
    val minuteFormatString = getString(StringResources.duration_format_minutes)
    val durationFormatString = getString(StringResources.duration_format)
    val dateFormat = getString(StringResources.format_day_month_year)

    // Arguments are positional, so their order must match the constructor's parameter order.
    return ProfilePlotterTabResources(
        emptyTitle,
        emptyDesc,
        emptyGoToMap,
        unitKnotsTemplate,
        minuteFormatString,
        durationFormatString,
        dateFormat
    )
}
