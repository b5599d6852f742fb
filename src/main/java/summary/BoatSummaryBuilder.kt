package summary

import java.util.Locale

/** Builds the static map image address of one position in the given map type. */
class BoatSummaryBuilder {
    fun build(type: String, latitude: Double, longitude: Double): String = String.format(
        Locale.US, "https://staticmap.example/statmap?p=%.5f,%.5f&iwidth=1140&iheight=480&scale=1&itype=%s&nologo=true",
        longitude, latitude, type
    )
}
