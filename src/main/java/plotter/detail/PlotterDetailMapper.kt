package plotter.detail

import app.util.buildStaticMapUrl
import com.core.nautical.plotter.create.model.PlotterTraceRealm
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import org.threeten.bp.Duration
import java.text.DecimalFormat

/**
 * Formats a distance in metres: whole metres below one nautical mile,
 * otherwise nautical miles.
 */
internal fun formatDistance(dist: Double): String {
    // metres to nautical miles
    val distNM = 0.000539957 * dist
    // Truncates toward zero, so 1.99 nm counts as 1 when choosing the format.
    val distInt = distNM.toInt()
    return when {
        // Below one nautical mile, e.g. 1500 m is 0.81 nm and is shown as "1500 m".
        distInt < 1 -> "${dist.toInt()} m"
        // One decimal from 1 to under 10 nm, e.g. 5000 m is 2.6998 nm, shown as "2.7 nm".
        distInt < 10 -> DecimalFormat("0.0").format(distNM.toFloat()) + " nm"
        else -> "$distInt nm"
    }
}

/**
 * Maps a stored trace into the model of the detail screen.
 * Negative speeds are treated as missing.
 */
internal fun PlotterTraceRealm.toDetailUi(): PlotterDetailUI = PlotterDetailUI(
    id = uuid,
    name = name,
    coords = coords,
    duration = Duration.ofMillis(totalTime),
    startTime = startTime,
    stopTime = startTime + totalTime,
    distance = formatDistance(totalDistance),
    averageSpeed = averageSpeed.takeUnless { it < 0 },
    maxSpeed = maximumSpeed.takeUnless { it < 0 }
)

/**
 * Throws on an empty list, because first(), last() and building the bounds each need at least one
 * point.
 */
internal fun List<LatLng>.toPlotterDetailCoordinates(): PlotterDetailCoordinates {
    val boundary = LatLngBounds.builder()
    forEach { coord ->
        boundary.include(coord)
    }

    return PlotterDetailCoordinates(
        startCoord = first(),
        finishCoord = last(),
        coords = this,
        boundingBox = boundary.build(),
        imageUrl = buildStaticMapUrl(this)
    )
}

internal object PlotterDetailMapper {
    fun toCoordinates(coords: List<LatLng>) = coords.toPlotterDetailCoordinates()
}
