/*
 * Pushes an anchor guard layer's features and radius into a map style. The GeoJSON source is
 * updated or created first, so the circle layer always has a source to bind to. The layer is then
 * restyled in place or added. Repeated calls reuse the same fixed ids rather than stacking
 * duplicates.
 */
package com.core.nautical.map.style

import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.generated.CircleLayer
import com.mapbox.maps.extension.style.layers.generated.circleLayer
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.layers.getLayerAs
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs

/**
 * Any FillLayer other than AnchorGuardCircleLayer passes through without changing the style.
 */
fun setupCircleLayerFeatures(style: Style, circleLayer: FillLayer) {
    if (circleLayer is FillLayer.AnchorGuardCircleLayer) {
        // An existing source gets the new features; only a missing source is built, unclustered
        // and keyed by dataId.
        style.getSourceAs<GeoJsonSource>(circleLayer.sourceId)?.featureCollection(
            circleLayer.featureCollection
        ) ?: style.addSource(
            GeoJsonSource.Builder(circleLayer.sourceId)
                .cluster(false)
                .featureCollection(circleLayer.featureCollection, circleLayer.dataId)
                .build()
        )
        // An existing layer of another type is left untouched
        if (style.getLayer(circleLayer.layerId) != null) {
            style.getLayerAs<CircleLayer>(circleLayer.layerId)?.let {
                // Opacity 0 with stroke width 1 draws only an outline, e.g. radius 40.0 yields a
                // hollow ring of 40-pixel radius.
                it.circleRadius(circleLayer.radius)
                it.circleOpacity(0.0)
                it.circleStrokeWidth(1.0)
            }
        } else {
            // A new layer gets the same paint values as the update branch, so both paths look
            // identical.
            style.addLayer(
                circleLayer(circleLayer.layerId, circleLayer.sourceId) {
                    circleRadius(circleLayer.radius)
                    circleOpacity(0.0)
                    circleStrokeWidth(1.0)
                }
            )
        }
    }
}

/**
 * AnchorGuardCircleLayer uses this id for its layerId, so the style lookups here target it.
 */
const val ANCHOR_GUARD_CIRCLE_LAYER_ID = "anchor_guard_circle_layer_id"
private const val ANCHOR_GUARD_CIRCLE_SOURCE_ID = "anchor_guard_circle_source_id"
private const val ANCHOR_GUARD_CIRCLE_DATA_ID = "anchor_guard_circle_data_id"
