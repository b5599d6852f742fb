/*
 * Turns the saved track's points into map layers and a one-shot viewport command. Both layer
 * properties map each emission of the repository's points flow: an empty track yields null instead
 * of a layer; otherwise the line layer gets the whole path and the symbol layer gets start and
 * stop markers. onStart posts a FitBounds command through the private event holder, which callers
 * observe through myTrackCommands.
 */
package com.core.nautical.map.viewmodel

import androidx.lifecycle.LiveData
import com.core.nautical.map.mapbox.commands.Commands
import com.core.nautical.map.style.LineLayer
import com.core.nautical.map.style.SymbolLayer
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.core.nautical.utils.SingleLiveEvent
import com.google.gson.JsonObject
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.map.viewport.SavedTrackRepo

class PlotterDetailFeatureViewModel(
    private val prefs: KotlinNauticalPreferences,
    private val viewModelScope: CoroutineScope,
    private val myTrackStateRepository: SavedTrackRepo
) :
    MapLayerLifecycle {
    private val _myTrackCommands = SingleLiveEvent<List<Commands>>()


    /**
     * A getter, so each read builds a fresh mapped flow over the same repository stream instead of
     * sharing one.
     */
    val lineLayers: Flow<LineLayer.MyTrackLineLayer?>
        get() = myTrackStateRepository.points
            .map { p ->
                if (p.linePoints.isEmpty()) {
                    null
                } else {
                    LineLayer.MyTrackLineLayer(lineCollectionOf(p.linePoints))
                }
            }

    /**
     * Markers come from the first and last points, so a one-point track gives two markers at the
     * same spot.
     */
    val symbolLayers: Flow<SymbolLayer.MyTrackSymbolLayer?>
        get() = myTrackStateRepository.points.map { points ->
            if (points.linePoints.isEmpty()) {
                null
            } else {
                SymbolLayer.MyTrackSymbolLayer(
                    endpointCollectionOf(
                        Pair(points.linePoints.first(), points.linePoints.last())
                    )
                )
            }
        }

    /**
     * Reads the points value at call time instead of collecting the flow, so an empty track still
     * posts FitBounds with an empty list.
     */
    override fun onStart() {
        _myTrackCommands.setValue(
            listOf(Commands.Viewport.FitBounds(myTrackStateRepository.points.value.linePoints))
        )
    }

    val myTrackCommands: LiveData<List<Commands>?>
        get() = _myTrackCommands

    /**
     * Each point is rebuilt from longitude and latitude only, so the line carries no altitude from
     * the input points.
     */
    private fun lineCollectionOf(lineCoords: List<Point>): FeatureCollection = FeatureCollection.fromFeature(
        Feature.fromGeometry(
            LineString.fromLngLats(
                ArrayList<Point>().apply {
                    lineCoords.forEach {
                        add(
                            Point.fromLngLat(
                                it.longitude(), it.latitude()
                            )
                        )
                    }
                }
            )
        )
    )

    /**
     * The pair holds both ends despite the parameter name: first becomes the START_POINT feature
     * with id 1 and second the STOP_POINT feature with id 2, properties that tell the two point
     * features apart.
     */
    private fun endpointCollectionOf(start: Pair<Point, Point>): FeatureCollection = FeatureCollection.fromFeatures(
        listOf(
            Feature.fromGeometry(
                Point.fromLngLat(start.first.longitude(), start.first.latitude()),
                JsonObject().apply {
                    addProperty("id", 1)
                    addProperty("type", "START_POINT")
                }
            ),
            Feature.fromGeometry(
                Point.fromLngLat(start.second.longitude(), start.second.latitude()),
                JsonObject().apply {
                    addProperty("id", 2)
                    addProperty("type", "STOP_POINT")
                }
            )
        )
    )
}
