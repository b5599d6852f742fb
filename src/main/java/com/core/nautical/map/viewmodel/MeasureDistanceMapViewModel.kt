/*
 * Turns a pair of points from the distance-measure repository into map layers: one line joining
 * them and two tagged point markers. Both layer properties map the repository's point flow, so
 * they follow the same pair and yield null while the flow emits null. updateOrigin hands a new
 * origin to the repository.
 */
package com.core.nautical.map.viewmodel

import androidx.lifecycle.LiveData
import com.core.nautical.map.mapbox.commands.Commands
import com.core.nautical.map.repository.MapboxMapDistanceMeasureRepository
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
import kotlinx.coroutines.flow.map

class MeasureDistanceMapViewModel(
    private val prefs: KotlinNauticalPreferences,
    private val viewModelScope: CoroutineScope,
    private val repo: MapboxMapDistanceMeasureRepository
) :
    MapLayerLifecycle {

    private val _commands: SingleLiveEvent<List<Commands>> =
        SingleLiveEvent<List<Commands>>()

    val commands: LiveData<List<Commands>>
        get() = _commands

    /**
     * The getter builds a new mapped flow on every access, so each collector gets its own chain
     * over repo.getPoints(); a null pair becomes a null layer instead of being dropped.
     */
    val lineLayers
        get() = repo.getPoints().map { points ->
            points?.let {
                LineLayer.MeasureDistanceLineLayer(buildLineCollection(it))
            }
        }

    /**
     * Uses the same source and null handling as lineLayers, so markers and line come from the same
     * pair.
     */
    val symbolLayers
        get() = repo.getPoints().map { points ->
            points?.let {
                SymbolLayer.MeasureDistanceSymbolLayer(buildPointCollection(it))
            }
        }

    fun updateOrigin(origin: Point) {
        repo.setOrigin(origin)
    }

    /**
     * Builds one LineString with exactly two coordinates, first then second; only longitude and
     * latitude are copied, so any altitude is dropped.
     */
    private fun buildLineCollection(points: Pair<Point, Point>): FeatureCollection {
        return FeatureCollection.fromFeatures(listOf(
            Feature.fromGeometry(
                LineString.fromLngLats(
                    listOf(
                        Point.fromLngLat(
                            points.first.longitude(),
                            points.first.latitude()
                        ),
                        Point.fromLngLat(
                            points.second.longitude(),
                            points.second.latitude()
                        )
                    )
                )
            )
        ))
    }

    /**
     * The third argument to Feature.fromGeometry sets each feature's id, separate from the "id"
     * property inside the JsonObject.
     */
    private fun buildPointCollection(points: Pair<Point, Point>): FeatureCollection {
        return FeatureCollection.fromFeatures(listOf(
            Feature.fromGeometry(
                Point.fromLngLat(
                    points.first.longitude(),
                    points.first.latitude()
                ), JsonObject().apply {
                    // The first point of the pair gets numeric id 1 and type REFERENCE_POINT; the
                    // second gets id 2 and SCREEN_CENTER.
                    addProperty("id", 1)
                    addProperty("type", "REFERENCE_POINT")
                }, "measure-distance-first-point-id"
            ),
            Feature.fromGeometry(
                Point.fromLngLat(
                    points.second.longitude(),
                    points.second.latitude()
                ), JsonObject().apply {
                    addProperty("id", 2)
                    addProperty("type", "SCREEN_CENTER")
                }, "measure-distance-second-point-id"
            )
        ))
    }
}
