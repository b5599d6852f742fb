/*
 * Holds the zoom range and pixel ratio for offline map setup. It builds the style URL from a
 * string resource and appends tileVersion and useHydro query parameters.
 */
package app.mapbox

import app.ui.action.toBooleanString
import android.net.Uri
import app.res.StringResources
import com.core.nautical.NauticalCoreApplication
import com.core.nautical.map.tileversion.model.TileVersionType

data class MapboxOfflineInitOptions(
    val minZoom: Double,
    val maxZoom: Double,
    val pixelRatio: Float
) {
    fun buildStyleUrl(tileVersion: String, mapType: TileVersionType): String {
        val uri = Uri.parse(NauticalCoreApplication.appContext.resources.getString(StringResources.nautical_hub_style_url))
        return uri
            .buildUpon()
            .appendQueryParameter("tileVersion", tileVersion)
            .appendQueryParameter("useHydro", BooleanText.toText(mapType == TileVersionType.Hydrographica))
            .toString()
    }

    companion object
}

private object BooleanText { fun toText(value: Boolean) = value.toBooleanString() }
