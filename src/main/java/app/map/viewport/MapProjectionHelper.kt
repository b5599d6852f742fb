/*
 * Converts between screen pixels and map coordinates, and reads the zoom and scale, from the
 * MapView held weakly in MapViewRef. Each call looks up the view again, so results follow
 * whichever view is currently registered. When no view is set, most methods return null,
 * isPointOnScreen returns false, and getVisibleBounds returns a box of zeros.
 */
package app.map.viewport

import com.mapbox.geojson.BoundingBox
import com.mapbox.geojson.Point
import com.mapbox.maps.Projection
import com.mapbox.maps.ScreenCoordinate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class MapProjectionHelper (
    private val repo: MapViewRef,
    private val pixelDensity: () -> Float,
) {
    companion object {
    }
    /**
     * Projects the top-left and bottom-right screen corners to map coordinates and emits the box
     * once, as a one-value flow.
     */
    fun getVisibleBounds(): Flow<BoundingBox> {
        val mapView = repo.getMapView()
        val mapboxMap = mapView?.mapboxMap
        val topLeft = mapboxMap?.coordinateForPixel(ScreenCoordinate(0.0, 0.0))
        val bottomRight = if (mapView != null && mapboxMap != null) {
            mapboxMap.coordinateForPixel(
                ScreenCoordinate(
                    mapView.width.toDouble(),
                    mapView.height.toDouble()
                )
            )
        } else null
        // West and north come from the top-left corner, and south and east come from the
        // bottom-right corner; any missing corner falls back to 0.0.
        return flowOf(BoundingBox.fromLngLats(
            topLeft?.longitude() ?: 0.0,
            bottomRight?.latitude() ?: 0.0,
            bottomRight?.longitude() ?: 0.0,
            topLeft?.latitude() ?: 0.0,
        ))
    }


    /**
     * Scale at the camera centre's latitude for the current zoom; for example, 2.0 m/px on a
     * density-2 screen gives a normalized value of 1.0.
     */
    fun getMetersPerPixel(): MetersPerPixel? {
        val mapView = repo.getMapView() ?: return null
        val mapboxMap = mapView.mapboxMap ?: return null
        val cameraState = mapboxMap.cameraState ?: return null
        val metersPerPixelOriginal =
            Projection.getMetersPerPixelAtLatitude(
                cameraState.center.latitude(),
                cameraState.zoom
            )
        // Normalized by the display pixel density
        val metersPerPixelNormalized =
            metersPerPixelOriginal / pixelDensity()
        return MetersPerPixel(metersPerPixelOriginal, metersPerPixelNormalized)
    }

    fun screenToCoordinate(coord: ScreenCoordinate): Point? {
        val mapView = repo.getMapView()
        val mapbox = mapView?.mapboxMap
        return mapbox?.coordinateForPixel(coord)
    }


    fun coordinateToScreen(point: Point): ScreenCoordinate? {
        val mapView = repo.getMapView()
        val mapbox = mapView?.mapboxMap
        return mapbox?.pixelForCoordinate(point)
    }

    /**
     * True only when a projection exists and both pixel coordinates are above -1.
     */
    fun isPointOnScreen(point: Point): Boolean {
        val pixels = coordinateToScreen(point)
        return pixels != null && pixels.x > -1 && pixels.y > -1
    }

    fun getZoom(): Double? {
        val mapView = repo.getMapView()
        val mapbox = mapView?.mapboxMap
        return mapbox?.cameraState?.zoom
    }
}
