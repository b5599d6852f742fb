/*
 * Builds the Uri of a static map image for a point, with longitude before latitude and each to
 * five decimals; Locale.US keeps the decimal separator a dot.
 */
package location

import android.net.Uri
import java.util.Locale

class LocationFormatter {
    fun mapImageUri(lat: Double, lon: Double): Uri = Uri.parse(String.format(Locale.US,
        "https://staticmap.example/statmap?p=%.5f,%.5f;pin&iwidth=1140&iheight=480&scale=1&itype=nautical&nologo=true", lon, lat))
}
