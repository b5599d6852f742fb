/*
 * Immutable holder for the plotter tab's empty-state texts and its unit, duration and date format
 * strings.
 */
package profile3

data class ProfilePlotterTabResources(
    val emptyTitle: String,
    val emptyDesc: String,
    val emptyGoToMap: String,
    val unitKnotsTemplate: String,
    val minuteFormatString: String,
    val durationFormatString: String,
    val dateFormat: String
)
