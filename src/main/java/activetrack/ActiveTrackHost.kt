package activetrack

import com.mapbox.geojson.Point

/** The host of the active track panel. */
interface ActiveTrackHost {
    fun onManOverboard(point: Point)
}
