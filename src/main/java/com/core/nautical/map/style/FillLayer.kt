/*
 * Sealed map layer descriptions, each carrying the style layer, source and data ids plus its own
 * content.
 */
package com.core.nautical.map.style

import com.mapbox.geojson.FeatureCollection

sealed class FillLayer(
    val layerId: String,
    val sourceId: String,
    val dataId: String
) {
    /**
     * All three ids are fixed, so every instance maps to one shared source and layer; only the
     * features and radius vary.
     */
    data class AnchorGuardCircleLayer(
        val featureCollection: FeatureCollection,
        val radius: Double,
    ) : FillLayer(
        layerId = ANCHOR_GUARD_CIRCLE_LAYER_ID,
        sourceId = "anchor_guard_circle_source_id",
        dataId = "anchor_guard_circle_data_id"
    )
}
