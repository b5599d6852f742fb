/*
 * Builds a static map image URL for a route, or null for fewer than two points. The route is
 * thinned to about numberOfWaypoints points. Each point is written as "longitude,latitude" with
 * five decimals, and the first and last points become the start and stop markers.
 */
package app.util

import com.google.android.gms.maps.model.LatLng
import java.util.Locale

private fun formatLatLng(latLng: LatLng): String {
    // Longitude comes first; Locale.US keeps a dot decimal separator so commas only separate
    // coordinates.
    return String.format(Locale.US, "%.5f,%.5f", latLng.longitude, latLng.latitude)
}

fun buildStaticMapUrl(
    points: List<LatLng>,
    numberOfWaypoints: Int = 50,
    width: Int? = 1140,
    height: Int? = 480
): String? {
    if (points.size < 2) return null

    // Keep every n-th point plus the last one
    val truncatedRoute = points.let {
        // With 120 points and 50 waypoints, the frequency is 2, which keeps indices 0, 2 … 118
        // plus the last. With 99 points, the frequency is 1 and all points are kept.
        val waypointFrequency = it.size / numberOfWaypoints
        if (waypointFrequency < 2) it else it.windowed(1, waypointFrequency, true)
            .flatten() + it.last()
    }

    val routeString = truncatedRoute.joinToString(";") { formatLatLng(it) }
    val startPos = formatLatLng(points.first())
    val endPos = formatLatLng(points.last())

    return String.format(
        Locale.US,
        "https://staticmap.example/statmap?" +
                "g=%s" +
                "&p=%s;start_a" +
                "&start_a=https://assets.example/img/nautical/start_a_low.png" +
                "&p=%s;stop_b" +
                "&stop_b=https://assets.example/img/nautical/stop_b_low.png" +
                "&iwidth=$width" +
                "&iheight=$height" +
                "&scale=1" +
                "&itype=nautical" +
                "&nologo=true",
        routeString, startPos, endPos
    )
}

fun List<LatLng>.buildStaticMapUrl() = buildStaticMapUrl(this)
