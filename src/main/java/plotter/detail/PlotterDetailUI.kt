/*
 * Holds the display values for one trace's detail screen. tripName and tripId return the same
 * values as name and id.
 */
package plotter.detail

import org.threeten.bp.Duration

data class PlotterDetailUI(
    val id: String,
    val name: String,
    val coords: String,
    val duration: Duration,
    val startTime: Long,
    val stopTime: Long,
    val distance: String,
    val averageSpeed: Double?,
    val maxSpeed: Double?
) {
    val tripName get() = name
    val tripId get() = id
}
