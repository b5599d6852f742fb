/*
 * Describes each kind of point-feature layer on the nautical map as a value that pairs a GeoJSON
 * FeatureCollection with the fixed layer, source and data ids and clustering settings for that
 * kind. The sealed base holds every shared setting. Each data-class subclass takes only the
 * features, plus a few display values for some kinds, and hard-codes the rest in its super call.
 * Code that gets a SymbolLayer can therefore match exhaustively on the subtype and read the ids
 * straight from the base.
 */
package com.core.nautical.map.style

import com.mapbox.geojson.FeatureCollection
import app.res.ColorRes

/**
 * Symbol layer definitions for the nautical map.
 *
 * Each type corresponds to a specific group of map features with
 * its own layer, source and data ids and clustering settings.
 */
sealed class SymbolLayer(
    open val featureCollection: FeatureCollection,
    val layerId: String,
    val clusterLayerId: String? = null,
    val sourceId: String,
    val dataId: String,
    val hasClusters: Boolean,
    val clusterMaxZoom: Long = 16,
    val clusterRadius: Long = 40
) {

    /**
     * Clusters harbors up to zoom 8 with radius 40 but names no cluster layer, so clusterLayerId
     * stays null even though hasClusters is true.
     */
    data class HarborSymbolLayer(
        override val featureCollection: FeatureCollection,
    ) : SymbolLayer(
        featureCollection = featureCollection,
        layerId = "harbor_symbol_layer",
        clusterLayerId = null,
        sourceId = "HARBORS_SOURCE_ID",
        dataId = "HARBORS_DATA_ID",
        hasClusters = true,
        clusterMaxZoom = 8,
        clusterRadius = 40
    )

    /**
     * textColor is part of this data class's equals, hashCode and copy, so two gas-station layers
     * with the same features but different colors compare unequal. It defaults to a ColorRes
     * value. Its cluster radius of 16 is the smallest of the clustered kinds.
     */
    data class GasStationSymbolLayer(
        override val featureCollection: FeatureCollection,
        val textColor: Int = ColorRes.skippo_brand_black
    ) : SymbolLayer(
        featureCollection = featureCollection,
        layerId = "gas_stations_symbol_layer",
        clusterLayerId = null,
        sourceId = "GAS_STATIONS_SOURCE_ID",
        dataId = "GAS_STATIONS_DATA_ID",
        hasClusters = true,
        clusterMaxZoom = 8,
        clusterRadius = 16
    )

    /**
     * Unclustered, so clusterMaxZoom and clusterRadius fall back to the base defaults of 16 and
     * 40.
     */
    data class AnchorGuardSymbolLayer(
        override val featureCollection: FeatureCollection,
    ) : SymbolLayer(
        featureCollection = featureCollection,
        layerId = "anchor_guard_symbol_layer_id",
        clusterLayerId = null,
        sourceId = "anchor_guard_source_id",
        dataId = "anchor_guard_data_id",
        hasClusters = false
    )

    /**
     * Saved places have the lowest cluster max zoom of any kind, 7, with radius 30.
     */
    data class SavedPlaceSymbolLayer(
        override val featureCollection: FeatureCollection,
    ) : SymbolLayer(
        featureCollection = featureCollection,
        layerId = "saved_place_symbol_layer",
        clusterLayerId = null,
        sourceId = "saved_place_source_id",
        dataId = "saved_place_data_id",
        hasClusters = true,
        clusterMaxZoom = 7,
        clusterRadius = 30
    )

    data class MyTrackSymbolLayer(
        override val featureCollection: FeatureCollection,
    ) : SymbolLayer(
        featureCollection = featureCollection,
        layerId = "MY_TRACK_SYMBOL_LAYER_ID",
        clusterLayerId = null,
        sourceId = "MY_TRACK_SOURCE_ID",
        dataId = "MY_TRACK_DATA_ID",
        hasClusters = false
    )

    data class NavigateActiveWaypointsLayer(
        override val featureCollection: FeatureCollection,
    ) : SymbolLayer(
        featureCollection = featureCollection,
        layerId = "navigate_active_symbol_layer",
        clusterLayerId = null,
        sourceId = "NAVIGATE_ACTIVE_SOURCE_ID",
        dataId = "NAVIGATE_ACTIVE_DATA_ID",
        hasClusters = false
    )

    /**
     * Like the track and active-waypoint layers, this kind is unclustered and differs from them
     * only in its ids.
     */
    data class MeasureDistanceSymbolLayer(
        override val featureCollection: FeatureCollection,
    ) : SymbolLayer(
        featureCollection = featureCollection,
        layerId = "measure_distance_symbol_layer",
        clusterLayerId = null,
        sourceId = "MEASURE_DISTANCE_SOURCE_ID",
        dataId = "MEASURE_DISTANCE_DATA_ID",
        hasClusters = false
    )

    /**
     * This is one of only two kinds that set a clusterLayerId. It shares zoom 11 and radius 30
     * with AISAnimatedLayer, but every id differs.
     */
    data class AISStaticLayer(
        override val featureCollection: FeatureCollection,
    ) : SymbolLayer(
        featureCollection = featureCollection,
        layerId = "ais_static_symbol_layer",
        clusterLayerId = "ais_static_cluster_symbol_layer",
        sourceId = "AIS_STATIC_SOURCE_ID",
        dataId = "AIS_STATIC_DATA_ID",
        hasClusters = true,
        clusterMaxZoom = 11,
        clusterRadius = 30,
    )

    /**
     * Equality and hashing cover only featureCollection, because the ids are fixed for the type,
     * so two instances with equal features are equal.
     */
    data class AISAnimatedLayer(
        override val featureCollection: FeatureCollection,
    ) : SymbolLayer(
        featureCollection = featureCollection,
        layerId = "ais_animated_symbol_layer",
        clusterLayerId = "ais_animated_cluster_symbol_layer",
        sourceId = "AIS_ANIMATED_SOURCE_ID",
        dataId = "AIS_ANIMATED_DATA_ID",
        hasClusters = true,
        clusterMaxZoom = 11,
        clusterRadius = 30,
    )

    /**
     * rotation and useLightArrows join equality and copy but are not passed to the base, so only
     * code that matches on WindSymbolLayer can read them.
     */
    data class WindSymbolLayer(
        override val featureCollection: FeatureCollection,
        val rotation: Double,
        val useLightArrows: Boolean,
    ) : SymbolLayer(
        featureCollection = featureCollection,
        layerId = "wind_symbol_layer",
        clusterLayerId = null,
        sourceId = "WIND_SOURCE_ID",
        dataId = "WIND_DATA_ID",
        hasClusters = false
    )
}
