/*
 * Holds a route's start and finish points, all its points, its bounding box and an optional map
 * image URL.
 */
package plotter.detail

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

internal data class PlotterDetailCoordinates(
    val startCoord: LatLng,
    val finishCoord: LatLng,
    val coords: List<LatLng>,
    val boundingBox: LatLngBounds,
    val imageUrl: String?
)
