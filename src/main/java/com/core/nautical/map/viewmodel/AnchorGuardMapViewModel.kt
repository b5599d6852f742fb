/*
 * Turns the repository's anchor-guard circle info into three map layers: a filled circle at the
 * center, a line from the center out to the radius, and an icon at the center. Each getter maps
 * repository.getCircleInfo() on its own and yields null while there is no circle info. onStart
 * posts a single command batch, exposed through getCommands, that zooms to the user and locks the
 * map north-up. destinationPoint supplies the line's far end.
 */
package com.core.nautical.map.viewmodel

import androidx.lifecycle.LiveData
import com.core.nautical.map.mapbox.commands.Commands
import com.core.nautical.map.repository.AnchorGuardCircleRepository
import com.core.nautical.map.style.FillLayer
import com.core.nautical.map.style.LineLayer
import com.core.nautical.map.style.SymbolLayer
import com.core.nautical.utils.SingleLiveEvent
import com.google.gson.JsonObject
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AnchorGuardMapViewModel(
    private val viewModelScope: CoroutineScope,
    private val repository: AnchorGuardCircleRepository
) : MapLayerLifecycle {

    /**
     * Holds the latest command batch; only onStart writes it, and observers read it through
     * getCommands.
     */
    private val commands = SingleLiveEvent<List<Commands>>()

    /**
     * Wraps the center in a one-feature collection with a fixed feature id and the properties id 1
     * and type SCREEN_CENTER_ICON, for the symbol layer.
     */
    private fun buildCenterIcon(center: Point): FeatureCollection {
        val point = Point.fromLngLat(center.longitude(), center.latitude())
        val properties = JsonObject().apply {
            addProperty("id", 1)
            addProperty("type", "SCREEN_CENTER_ICON")
        }
        val feature = Feature.fromGeometry(point, properties, "anchor-guard-center-point-id")
        return FeatureCollection.fromFeature(feature)
    }

    /**
     * Builds a two-point LineString from pair.first to pair.second as a single feature with no
     * properties.
     */
    private fun buildLine(pair: Pair<Point, Point>): FeatureCollection {
        val line = LineString.fromLngLats(
            listOf(
                Point.fromLngLat(pair.first.longitude(), pair.first.latitude()),
                Point.fromLngLat(pair.second.longitude(), pair.second.latitude())
            )
        )
        val feature = Feature.fromGeometry(line)
        return FeatureCollection.fromFeature(feature)
    }

    // Point reached from start after travelling the given distance along a great circle with the given bearing
    fun destinationPoint(start: Point, distanceMeters: Double, bearingDegrees: Double = 90.0): Point {
        val earthRadius = 6371000.0
        // Converts meters to an angle in radians on a sphere of radius 6371000 m, e.g. 100 m gives
        // about 1.5696e-5 rad.
        val angularDistance = distanceMeters / earthRadius
        val bearing = bearingDegrees * Math.PI / 180.0
        val lat1 = start.latitude() * Math.PI / 180.0
        val lon1 = start.longitude() * Math.PI / 180.0

        // With the default bearing of 90° from the equator, the cosine term is zero, so lat2 stays
        // 0 and only the longitude changes, by about 0.0008993° for 100 m.
        val lat2 = Math.asin(
            Math.sin(lat1) * Math.cos(angularDistance) +
                    Math.cos(lat1) * Math.sin(angularDistance) * Math.cos(bearing)
        )
        val lon2 = lon1 + Math.atan2(
            Math.sin(bearing) * Math.sin(angularDistance) * Math.cos(lat1),
            Math.cos(angularDistance) - Math.sin(lat1) * Math.sin(lat2)
        )

        return Point.fromLngLat(lon2 * 180.0 / Math.PI, lat2 * 180.0 / Math.PI)
    }

    override fun onStart() {
        super.onStart()
        // On every start, zooms to the user's location at level 16 and sets north-up as one batch.
        commands.value = listOf(
            Commands.Viewport.ZoomToUserLocation(
                centerUser = true,
                targetZoomLevel = 16.0
            ),
            Commands.BoatLock.NorthUp
        )
    }

    override fun onStop() = super.onStop()

    override fun onDispose() = super.onDispose()

    fun getCommands(): LiveData<List<Commands>> {
        return commands
    }


    /**
     * The circle is built from the center point and radiusPixels, so its size is given in pixels,
     * while the line layer uses radiusMeters.
     */
    fun getCircleLayers(): Flow<FillLayer.AnchorGuardCircleLayer?> {
        return repository.getCircleInfo().map { circleInfo ->
            circleInfo?.let {

                val featureCollection = FeatureCollection.fromFeature(
                    Feature.fromGeometry(it.center)
                )

                FillLayer.AnchorGuardCircleLayer(featureCollection, it.radiusPixels)
            }
        }
    }

    fun getLineLayers(): Flow<LineLayer.AnchorGuardLineLayer?> {
        return repository.getCircleInfo().map { circleInfo ->
            circleInfo?.let {
                // No bearing is passed, so the default of 90° applies and the line runs due east
                // for radiusMeters.
                val edge = destinationPoint(it.center, it.radiusMeters)
                LineLayer.AnchorGuardLineLayer(buildLine(Pair(it.center, edge)))
            }
        }
    }


    fun getSymbolLayers(): Flow<SymbolLayer.AnchorGuardSymbolLayer?> {
        return repository.getCircleInfo().map { circleInfo ->
            circleInfo?.let {
                // The icon sits on the same center as the circle and the start of the line.
                SymbolLayer.AnchorGuardSymbolLayer(buildCenterIcon(it.center))
            }
        }
    }


    companion object

}
