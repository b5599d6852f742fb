/*
 * Pairs a Mapbox GeoJSON FeatureCollection with three ID strings that each subclass fixes. Each of
 * the four data subclasses hard-codes its own layerId, sourceId and dataId, so choosing the
 * subclass chooses the IDs and only the collection varies per instance.
 */
package com.core.nautical.map.polygon

import com.mapbox.geojson.FeatureCollection

sealed class FillLayer(
    val layerId: String,
    val sourceId: String,
    val dataId: String,
    open val featureCollection: FeatureCollection?
) {
    data class NoFillLayer(
        override val featureCollection: FeatureCollection?
    ) : FillLayer(
        layerId = "NO_COVERAGE_LAYER_ID",
        sourceId = "NO_COVERAGE_SOURCE_ID",
        dataId = "NO_COVERAGE_DATA_ID",
        featureCollection = featureCollection
    )

    data class SeFillLayer(
        override val featureCollection: FeatureCollection?
    ) : FillLayer(
        layerId = "SE_COVERAGE_LAYER_ID",
        sourceId = "SE_COVERAGE_SOURCE_ID",
        dataId = "SE_COVERAGE_DATA_ID",
        featureCollection = featureCollection
    )

    data class DkFillLayer(
        override val featureCollection: FeatureCollection?
    ) : FillLayer(
        layerId = "DK_COVERAGE_LAYER_ID",
        sourceId = "DK_COVERAGE_SOURCE_ID",
        dataId = "DK_COVERAGE_DATA_ID",
        featureCollection = featureCollection
    )

    data class FiFillLayer(
        override val featureCollection: FeatureCollection?
    ) : FillLayer(
        layerId = "FI_COVERAGE_LAYER_ID",
        sourceId = "FI_COVERAGE_SOURCE_ID",
        dataId = "FI_COVERAGE_DATA_ID",
        featureCollection = featureCollection
    )
}
