/*
 * Builds the map's line overlays: measured distance, anchor guard, plotter, own track, next
 * navigation leg and legs between waypoints. Each has its own persistent Mapbox line layer and
 * GeoJSON source. setupLineLayers adds the six layers once per style with fixed colours and
 * widths. setupLineLayerFeatures then creates or refreshes the source behind a layer from a
 * LineLayer value. The two are linked only by source ID, and either may run first. A layer draws
 * nothing until a source with its ID holds features.
 */
package com.core.nautical.map.style

import android.content.Context

import androidx.core.content.ContextCompat

import app.res.ColorRes

import com.core.nautical.map.viewmodel.NavigateTypeLine

import com.mapbox.maps.LayerPosition
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.expressions.dsl.generated.switchCase
import com.mapbox.maps.extension.style.layers.addPersistentLayer
import com.mapbox.maps.extension.style.layers.generated.lineLayer
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs

/*---------------------------------Measure distance line layer---------------------------------*/
private fun addMeasureDistanceLineLayer(style: Style, context: Context) {
    // The existence check makes this safe to call again on the same style. A second call adds no
    // duplicate layer and leaves the existing styling untouched.
    if (style.getLayer(MEASURE_DISTANCE_LINE_LAYER_ID) == null) {
        style.addPersistentLayer(
            lineLayer(
                layerId = MEASURE_DISTANCE_LINE_LAYER_ID,
                sourceId = MEASURE_DISTANCE_LINE_SOURCE_ID
            ) {
                lineColor(ContextCompat.getColor(context, ColorRes.skippo_system_blue))
                lineWidth(3.0)
                // Dash and gap lengths are in line widths, so at width 3.0 this pattern gives
                // roughly 6-unit dashes separated by 6-unit gaps.
                lineDasharray(listOf(2.0, 2.0))
            }
        )
    }
}

/*-------------------------------Anchor guard line layer--------------------------------*/
private fun addAnchorGuardLineLayer(style: Style, context: Context) {
    // Same add-once guard as the other layers. The thin 1.0 width is the only styling difference
    // from the plotter and track lines besides dashing.
    if (style.getLayer(ANCHOR_GUARD_LINE_LAYER_ID) == null) {
        style.addPersistentLayer(
            lineLayer(
                layerId = ANCHOR_GUARD_LINE_LAYER_ID,
                sourceId = ANCHOR_GUARD_LINE_SOURCE_ID
            ) {
                lineColor(ContextCompat.getColor(context, ColorRes.skippo_system_orange))
                lineWidth(1.0)
            }
        )
    }
}

/**
 * Unlike the other layers, this one is given an explicit position. The rest are stacked in
 * whatever order setupLineLayers adds them.
 */
private fun addPlotterLayer(style: Style, context: Context){
    if (style.getLayer(PLOTTER_LINE_LAYER_ID) == null) {
        style.addPersistentLayer(
            lineLayer(
                layerId = PLOTTER_LINE_LAYER_ID,
                sourceId = PLOTTER_SOURCE_ID
            ) {
                lineColor(ContextCompat.getColor(context, ColorRes.skippo_system_orange))
                lineWidth(3.0)
            },
            // Keep the plotter line below the location indicator
            LayerPosition(null, "mapbox-location-indicator-layer", null)
        )
    }
}

/**
 * Shares the orange colour and 3.0 width with the plotter line. The two are told apart only by
 * their separate layer and source IDs.
 */
private fun addMyTrackLayer(style: Style, context: Context) {
    if (style.getLayer(MY_TRACK_LINE_LAYER_ID) == null) {
        style.addPersistentLayer(
            lineLayer(
                layerId = MY_TRACK_LINE_LAYER_ID,
                sourceId = MY_TRACK_LINE_SOURCE_ID
            ) {
                lineColor(ContextCompat.getColor(context, ColorRes.skippo_system_orange))
                lineWidth(3.0)
            }
        )
    }
}

/**
 * Styled like the measured distance line, dashed blue at width 3.0. It reads from its own source,
 * so each can be shown or cleared separately.
 */
private fun addNavigateNextLineLayer(style: Style, context: Context){
    if (style.getLayer(NAVIGATE_NEXT_LAYER_ID) == null) {
        style.addPersistentLayer(
            lineLayer(
                layerId = NAVIGATE_NEXT_LAYER_ID,
                sourceId = NAVIGATE_NEXT_LAYER_ID_SOURCE_ID
            ) {
                lineColor(ContextCompat.getColor(context, ColorRes.skippo_system_blue))
                lineWidth(3.0)
                lineDasharray(listOf(2.0, 2.0))
            }
        )
    }
}

private fun addNavigateBetweenLineLayer(style: Style, context: Context) {
    if (style.getLayer(NAVIGATE_BETWEEN_LAYER_ID) == null) {
        style.addPersistentLayer(
            lineLayer(
                layerId = NAVIGATE_BETWEEN_LAYER_ID,
                sourceId = NAVIGATE_BETWEEN_LAYER_ID_SOURCE_ID
            ) {
                // Colour is chosen per feature from its "type" property, so one source can hold
                // both active and passed legs.
                lineColor(
                    switchCase {
                        eq {
                            get {
                                literal("type")
                            }
                            literal(NavigateTypeLine.ACTIVE.label)
                        }
                        // Example: a feature whose "type" equals the ACTIVE label is drawn blue.
                        color(ContextCompat.getColor(context, ColorRes.skippo_system_blue))
                        eq {
                            get {
                                literal("type")
                            }
                            literal(NavigateTypeLine.PASSED.label)
                        }
                        // A feature whose "type" equals the PASSED label is drawn silver grey.
                        color(ContextCompat.getColor(context, ColorRes.silver_grey))
                        // Fallback for any other or missing "type" value, so unlabelled legs still
                        // draw as active blue.
                        color(ContextCompat.getColor(context, ColorRes.skippo_system_blue))
                    }
                )
                lineWidth(3.0)
            }
        )
    }
}
/*---------------------------------------SETUP---------------------------------------*/
fun Style.setupLineLayerFeatures(lineLayer: LineLayer) {
    // Every branch does the same thing for a different LineLayer subtype. Any subtype not listed
    // here falls through every check and changes nothing.
    if (lineLayer is LineLayer.MeasureDistanceLineLayer) {
        // If a GeoJsonSource with this ID already exists, its features are replaced in place. The
        // layer reading from it then redraws without being re-added.
        getSourceAs<GeoJsonSource>(lineLayer.sourceId)?.featureCollection(lineLayer.featureCollection)
            ?: run {
                addSource(
                    GeoJsonSource
                        .Builder(lineLayer.sourceId)
                        .featureCollection(lineLayer.featureCollection, lineLayer.dataId)
                        .build()
                )
            }
    } else if (lineLayer is LineLayer.AnchorGuardLineLayer) {
        getSourceAs<GeoJsonSource>(lineLayer.sourceId)?.featureCollection(lineLayer.featureCollection)
            ?: run {
                addSource(
                    GeoJsonSource
                        .Builder(lineLayer.sourceId)
                        .featureCollection(lineLayer.featureCollection, lineLayer.dataId)
                        .build()
                )
            }
    } else if (lineLayer is LineLayer.PlotterLineLayer) {
        getSourceAs<GeoJsonSource>(lineLayer.sourceId)?.featureCollection(lineLayer.featureCollection)
            ?: run {
                addSource(
                    GeoJsonSource
                        .Builder(lineLayer.sourceId)
                        .featureCollection(lineLayer.featureCollection, lineLayer.dataId)
                        .build()
                )
            }
    } else if (lineLayer is LineLayer.MyTrackLineLayer) {
        getSourceAs<GeoJsonSource>(lineLayer.sourceId)?.featureCollection(lineLayer.featureCollection)
            ?: run {
                addSource(
                    GeoJsonSource
                        .Builder(lineLayer.sourceId)
                        .featureCollection(lineLayer.featureCollection, lineLayer.dataId)
                        .build()
                )
            }
    } else if (lineLayer is LineLayer.NavigateNextLineLayer) {
        getSourceAs<GeoJsonSource>(lineLayer.sourceId)?.featureCollection(lineLayer.featureCollection)
            ?: run {
                addSource(
                    GeoJsonSource
                        .Builder(lineLayer.sourceId)
                        .featureCollection(lineLayer.featureCollection, lineLayer.dataId)
                        .build()
                )
            }
    } else if (lineLayer is LineLayer.NavigateBetweenWaypointsLineLayer) {
        getSourceAs<GeoJsonSource>(lineLayer.sourceId)?.featureCollection(lineLayer.featureCollection)
            ?: run {
                addSource(
                    GeoJsonSource
                        .Builder(lineLayer.sourceId)
                        .featureCollection(lineLayer.featureCollection, lineLayer.dataId)
                        .build()
                )
            }
    }
}

/**
 * Layers added without a position go on top of the current stack. Each later call here therefore
 * draws above the earlier ones, except the plotter line, which is placed explicitly. Reordering
 * these calls changes which lines overlap which.
 */
fun Style.setupLineLayers(context: Context) {
    addMeasureDistanceLineLayer(this, context)
    addAnchorGuardLineLayer(this, context)
    addPlotterLayer(this, context)
    addMyTrackLayer(this, context)
    addNavigateNextLineLayer(this, context)
    addNavigateBetweenLineLayer(this, context)
}

/**
 * Public layer IDs let other code look these layers up on the style. The values must stay equal to
 * the IDs the add functions used.
 */
const val PLOTTER_LINE_LAYER_ID = "plotter_symbol_layer"
const val NAVIGATE_NEXT_LAYER_ID = "navigate_next_line_layer"
const val NAVIGATE_BETWEEN_LAYER_ID = "navigate_between_line_layer"
/**
 * A layer only draws from the source whose ID matches its sourceId. Any LineLayer.sourceId passed
 * to setupLineLayerFeatures must equal one of these values for its features to appear.
 */
private const val MEASURE_DISTANCE_LINE_SOURCE_ID = "MEASURE_DISTANCE_LINE_SOURCE_ID"
private const val PLOTTER_SOURCE_ID = "plotter_source_id"
private const val NAVIGATE_NEXT_LAYER_ID_SOURCE_ID = "navigate_next_source_id"
private const val NAVIGATE_BETWEEN_LAYER_ID_SOURCE_ID = "navigate_between_source_id"
private const val MEASURE_DISTANCE_LINE_DATA_ID = "MEASURE_DISTANCE_LINE_DATA_ID"
private const val PLOTTER_DATA_ID = "plotter_data_id"
private const val NAVIGATE_NEXT_LAYER_ID_DATA_ID = "navigate_next_data_id"
private const val NAVIGATE_BETWEEN_LAYER_ID_DATA_ID = "navigate_between_data_id"
private const val MY_TRACK_LINE_SOURCE_ID = "MY_TRACK_LINE_SOURCE_ID"
private const val MY_TRACK_LINE_DATA_ID = "MY_TRACK_LINE_DATA_ID"
const val MY_TRACK_LINE_LAYER_ID = "MY_TRACK_LINE_LAYER_ID"

/**
 * Unlike most source IDs here, the anchor guard source and data IDs are public, so code outside
 * this file can refer to them directly.
 */
const val ANCHOR_GUARD_LINE_SOURCE_ID = "anchor_guard_line_source_id"
const val ANCHOR_GUARD_LINE_DATA_ID = "anchor_guard_line_data_id"

const val MEASURE_DISTANCE_LINE_LAYER_ID = "measure_distance_line_layer"
const val ANCHOR_GUARD_LINE_LAYER_ID = "anchor_guard_line_layer_id"
