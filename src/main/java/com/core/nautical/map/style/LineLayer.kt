/*
 * Pairs each kind of line data with fixed string ids: every subclass wraps one FeatureCollection
 * and hands its own constant layer, source and data ids to the sealed base, so a when over
 * LineLayer can cover all six kinds without an else branch.
 */
package com.core.nautical.map.style

import com.mapbox.geojson.FeatureCollection

/**
 * Only the subclasses below set these ids, so all instances of one subclass share the same three
 * strings.
 */
sealed class LineLayer(
    val layerId: String,
    val sourceId: String,
    val dataId: String
) {
    /**
     * Data-class equality and hashCode compare only featureCollection, not the inherited ids.
     */
    data class AnchorGuardLineLayer(val featureCollection: FeatureCollection) : LineLayer(
        "anchor_guard_line_layer_id",
        "anchor_guard_line_source_id",
        "anchor_guard_line_data_id"
    )

    data class MeasureDistanceLineLayer(val featureCollection: FeatureCollection) : LineLayer(
        "measure_distance_line_layer",
        "MEASURE_DISTANCE_LINE_SOURCE_ID",
        "MEASURE_DISTANCE_LINE_DATA_ID"
    )

    data class MyTrackLineLayer(val featureCollection: FeatureCollection) : LineLayer(
        "MY_TRACK_LINE_LAYER_ID",
        "MY_TRACK_LINE_SOURCE_ID",
        "MY_TRACK_LINE_DATA_ID"
    )

    data class PlotterLineLayer(val featureCollection: FeatureCollection) : LineLayer(
        "plotter_symbol_layer",
        "plotter_source_id",
        "plotter_data_id"
    )

    data class NavigateNextLineLayer(val featureCollection: FeatureCollection) : LineLayer(
        "navigate_next_line_layer",
        "navigate_next_source_id",
        "navigate_next_data_id"
    )

    data class NavigateBetweenWaypointsLineLayer(val featureCollection: FeatureCollection) :
        LineLayer(
            "navigate_between_line_layer",
            "navigate_between_source_id",
            "navigate_between_data_id"
        )
}
