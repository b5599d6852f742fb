package tracks

import org.threeten.bp.Duration

/** Totals over the user's saved tracks: how many, the distance covered (metres) and the time. */
data class TrackStatistics(val trackCount: Int, val covered: Double, val duration: Duration) {
    val rides get() = trackCount
    val distance get() = covered
}
