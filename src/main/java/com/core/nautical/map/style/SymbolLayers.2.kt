/*
 * Sets up Mapbox symbol layers, their GeoJSON sources and their icon bitmaps for the map's point
 * overlays, and pushes feature data from SymbolLayer models into those sources.
 * setupSymbolLayerImages registers bitmaps under string ids, and the layers' iconImage values and
 * expressions refer to those ids. setupSymbolLayers adds the persistent layers, and each add is
 * guarded by a getLayer check, so repeated calls change nothing. setupSymbolLayerFeatures chooses,
 * by layer kind, between replacing a source's whole collection and upserting features by id. The
 * upsert path relies on the file-level sourceExistingFeatures map, keyed by source id, to remember
 * which feature ids each source already holds.
 */
package com.core.nautical.map.style

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import app.res.ColorRes
import res.DrawableIds
import app.util.getDrawableOrThrow
import com.core.nautical.ais.repository.AISBoatType
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.expressions.dsl.generated.has
import com.mapbox.maps.extension.style.expressions.dsl.generated.interpolate
import com.mapbox.maps.extension.style.expressions.dsl.generated.literal
import com.mapbox.maps.extension.style.expressions.dsl.generated.not
import com.mapbox.maps.extension.style.expressions.dsl.generated.switchCase
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.addPersistentLayer
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.layers.getLayerAs
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer as MapboxSymbolLayer
import com.mapbox.maps.extension.style.layers.generated.symbolLayer
import com.mapbox.maps.extension.style.layers.properties.generated.IconRotationAlignment
import com.mapbox.maps.extension.style.sources.addGeoJSONSourceFeatures
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import com.mapbox.maps.extension.style.sources.updateGeoJSONSourceFeatures

// region constants
private const val HARBORS_SOURCE_ID = "HARBORS_SOURCE_ID"

private const val HARBORS_DATA_ID = "HARBORS_DATA_ID"

/**
 * The layer ids are public while the source, data and image ids stay private, so only layers can
 * be addressed by name outside this file.
 */
const val HARBOR_SYMBOL_LAYER_ID = "harbor_symbol_layer"

private const val SINGLE_GUEST_HARBOR_IMAGE_ID = "SINGLE_GUEST_HARBOR"

private const val SINGLE_NATURAL_HARBOR_IMAGE_ID = "SINGLE_NATURAL_HARBOR"

private const val CLUSTER_HARBOR_IMAGE_ID = "CLUSTER_HARBOR"

private const val GAS_STATIONS_SOURCE_ID = "GAS_STATIONS_SOURCE_ID"

private const val GAS_STATIONS_DATA_ID = "GAS_STATIONS_DATA_ID"

const val GAS_STATIONS_SYMBOL_LAYER_ID = "gas_stations_symbol_layer"

private const val SINGLE_GAS_STATION_IMAGE_ID = "SINGLE_GAS_STATION"

private const val SINGLE_ELECTRIC_STATION_IMAGE_ID = "SINGLE_ELECTRIC_STATION"

private const val SINGLE_GAS_STATION_PRICE_IMAGE_ID = "SINGLE_GAS_STATION_PRICE"

private const val SINGLE_ELECTRIC_STATION_PRICE_IMAGE_ID = "SINGLE_ELECTRIC_STATION_PRICE"

private const val CLUSTER_GAS_STATION_IMAGE_ID = "CLUSTER_GAS_STATION"

private const val WIND_SOURCE_ID = "WIND_SOURCE_ID"

private const val WIND_DATA_ID = "WIND_DATA_ID"

const val WIND_SYMBOL_LAYER_ID = "wind_symbol_layer"

private const val WIND_DARK_IMAGE_ID = "WIND_DARK_IMAGE_ID"

private const val WIND_LIGHT_IMAGE_ID = "WIND_LIGHT_IMAGE_ID"

private const val SAVED_PLACE_SOURCE_ID = "saved_place_source_id"

private const val SAVED_PLACE_DATA_ID = "saved_place_data_id"

const val SAVED_PLACE_SYMBOL_LAYER_ID = "saved_place_symbol_layer"

private const val SAVED_PLACE_ORANGE_MARKER_ID = "saved_place_orange_marker"

private const val SAVED_PLACE_RED_MARKER_ID = "saved_place_red_marker"

private const val SAVED_PLACE_GREEN_MARKER_ID = "saved_place_green_marker"

private const val SAVED_PLACE_BLUE_MARKER_ID = "saved_place_blue_marker"

private const val SAVED_PLACE_PURPLE_MARKER_ID = "saved_place_purple_marker"

private const val CLUSTER_SAVED_PLACE_IMAGE_ID = "CLUSTER_SAVED_PLACE"

private const val REFERENCE_POINT_IMAGE_ID = "REFERENCE_POINT_IMAGE_ID"

private const val SCREEN_CENTER_IMAGE_ID = "SCREEN_CENTER_IMAGE_ID"

private const val NAVIGATE_ACTIVE_SOURCE_ID = "NAVIGATE_ACTIVE_SOURCE_ID"

private const val NAVIGATE_ACTIVE_DATA_ID = "NAVIGATE_ACTIVE_DATA_ID"

const val NAVIGATE_ACTIVE_SYMBOL_LAYER_ID = "navigate_active_symbol_layer"

private const val NAVIGATE_ACTIVE_DOT_IMAGE_ID = "NAVIGATE_ACTIVE_DOT_IMAGE_ID"

private const val NAVIGATE_PASSED_DOT_IMAGE_ID = "NAVIGATE_PASSED_DOT_IMAGE_ID"

private const val NAVIGATE_START_ICON_IMAGE_ID = "NAVIGATE_START_ICON_IMAGE_ID"

private const val NAVIGATE_START_PASSED_ICON_IMAGE_ID = "NAVIGATE_START_PASSED_ICON_IMAGE_ID"

private const val NAVIGATE_GOAL_ICON_IMAGE_ID = "NAVIGATE_GOAL_ICON_IMAGE_ID"

private const val AIS_STATIC_SOURCE_ID = "AIS_STATIC_SOURCE_ID"

private const val AIS_ANIMATED_SOURCE_ID = "AIS_ANIMATED_SOURCE_ID"

private const val AIS_STATIC_DATA_ID = "AIS_STATIC_DATA_ID"

private const val AIS_ANIMATED_DATA_ID = "AIS_ANIMATED_DATA_ID"

const val AIS_STATIC_SYMBOL_LAYER_ID = "ais_static_symbol_layer"

const val AIS_ANIMATED_SYMBOL_LAYER_ID = "ais_animated_symbol_layer"

const val AIS_STATIC_CLUSTER_SYMBOL_LAYER_ID = "ais_static_cluster_symbol_layer"

const val AIS_ANIMATED_CLUSTER_SYMBOL_LAYER_ID = "ais_animated_cluster_symbol_layer"

private const val CLUSTER_AIS_IMAGE_ID = "CLUSTER_AIS_IMAGE_ID"

const val MY_TRACK_SYMBOL_LAYER_ID = "MY_TRACK_SYMBOL_LAYER_ID"

private const val MY_TRACK_SYMBOL_SOURCE_ID = "MY_TRACK_SOURCE_ID"

private const val MY_TRACK_DATA_SYMBOL_ID = "MY_TRACK_DATA_ID"

private const val MY_TRACK_START_IMAGE_ID = "MY_TRACK_START_IMAGE_ID"

private const val MY_TRACK_STOP_IMAGE_ID = "MY_TRACK_STOP_IMAGE_ID"

const val ANCHOR_GUARD_SOURCE_ID = "anchor_guard_source_id"

const val ANCHOR_GUARD_DATA_ID = "anchor_guard_data_id"

const val ANCHOR_GUARD_SYMBOL_LAYER_ID = "anchor_guard_symbol_layer_id"

private const val MEASURE_DISTANCE_SOURCE_ID = "MEASURE_DISTANCE_SOURCE_ID"

private const val MEASURE_DISTANCE_DATA_ID = "MEASURE_DISTANCE_DATA_ID"

const val MEASURE_DISTANCE_SYMBOL_LAYER_ID = "measure_distance_symbol_layer"

private const val ANCHOR_GUARD_CENTER_POINT_IMAGE = "center_point_image"

const val SAVED_PLACE_PROPERTY_TYPE = "SAVED_PLACE"
// endregion

private val sourceExistingFeatures = mutableMapOf<String, MutableMap<String, Unit>>()

// region extensions
private fun Style.addSymbolLayerSource(layer: SymbolLayer) {
    // Clustering follows layer.hasClusters, and the zoom limit and radius are applied only when it
    // is true. With clustering on, the source gives grouped points a point_count property, which
    // the icon and filter expressions below test for.
    val geoJsonSourceBuilder = geoJsonSource(layer.sourceId) {
        cluster(layer.hasClusters)
        layer.apply {
            if (hasClusters) {
                clusterMaxZoom(layer.clusterMaxZoom)
                clusterRadius(layer.clusterRadius)
            }
        }
    }
    // Callers look the source up first and call this only when it is absent, so each source id is
    // added once per style.
    addSource(geoJsonSourceBuilder)
}

/**
 * Resets the remembered feature ids for this source to an empty map. It runs when a source is
 * newly created, so ids remembered for an earlier source do not route features of the new, empty
 * source into updates instead of adds.
 */
fun SymbolLayer.setupExistingFeaturesForSource() {
    sourceExistingFeatures[sourceId] = mutableMapOf()
}

private fun Style.setupLayerGeoJSONSourceFeatures(layer: SymbolLayer) {
    // addSymbolLayerSource returns Unit, so the also block runs only on the elvis branch, that is,
    // only when the source had to be created.
    getSourceAs<GeoJsonSource>(layer.sourceId)
        ?: addSymbolLayerSource(layer)
            .also { layer.setupExistingFeaturesForSource() }

    // The first lookup's result is discarded, so the source is looked up again to reach the one
    // that may have just been added.
    getSourceAs<GeoJsonSource>(layer.sourceId)
        ?.apply { upsertFeatures(layer) }
}

/**
 * Unlike the upsert path, this replaces the source's entire data on every call and does no id
 * tracking. An empty collection clears the layer.
 */
private fun Style.setupLayerFeatureCollection(layer: SymbolLayer) {
    getSourceAs<GeoJsonSource>(layer.sourceId)
        ?: addSymbolLayerSource(layer)

    getSourceAs<GeoJsonSource>(layer.sourceId)?.apply {
        featureCollection(layer.featureCollection)
    }
}


private fun Style.addHarborsLayer() {
    // The null check makes the call idempotent. A persistent layer is kept by the Mapbox extension
    // across style reloads.
    if (getLayer(HARBOR_SYMBOL_LAYER_ID) == null) {
        val harborSymbolLayer = symbolLayer(HARBOR_SYMBOL_LAYER_ID, HARBORS_SOURCE_ID) {
            iconAllowOverlap(true)
            // Every harbor feature gets the same guest harbor icon, because the image is a fixed
            // id and not an expression.
            iconImage(SINGLE_GUEST_HARBOR_IMAGE_ID)
        }
        addPersistentLayer(harborSymbolLayer)
    }
}

private fun Style.addGasStationsLayer(context: Context) {
    if (getLayer(GAS_STATIONS_SYMBOL_LAYER_ID) == null) {
        val gasStationSymbolLayer = symbolLayer(GAS_STATIONS_SYMBOL_LAYER_ID, GAS_STATIONS_SOURCE_ID) {
            iconAllowOverlap(true)
            textAllowOverlap(true)
            iconImage(
                switchCase {
                    has { literal("point_count") }
                    literal(CLUSTER_GAS_STATION_IMAGE_ID)
                    literal(SINGLE_GAS_STATION_IMAGE_ID)
                }
            )
            iconSize(literal(1))
            // Clusters show their member count as text. Single stations get an empty label, so
            // only their icon is drawn.
            textField(
                switchCase {
                    has { literal("point_count") }
                    get { literal("point_count") }
                    literal("")
                }
            )
            // Text offsets are in ems, with y pointing down, so the count sits 0.8 em right of and
            // 0.2 em above the icon's center.
            textOffset(literal(listOf(0.8, -0.2)))
            // The color is resolved once, when the layer is created. Later calls skip this block
            // because of the guard, so the color is not re-resolved.
            textColor(ContextCompat.getColor(context, ColorRes.skippo_brand_black))
            textSize(13.0)
        }
        addPersistentLayer(gasStationSymbolLayer)
    }
}

private fun Style.setupWindLayer(windSymbolLayer: SymbolLayer.WindSymbolLayer) {
    // Data is set first, by full replacement, and then the layer is either updated in place or
    // created.
    setupLayerFeatureCollection(windSymbolLayer)
    // On repeated calls the existing layer gets the current rotation and arrow image, so changes
    // in windSymbolLayer take effect without recreating the layer.
    if (getLayer(windSymbolLayer.layerId) != null) {
        windSymbolLayer.apply {
            getLayerAs<MapboxSymbolLayer>(layerId)?.apply {
                iconRotate(rotation)
                iconImage(if (useLightArrows) WIND_LIGHT_IMAGE_ID else WIND_DARK_IMAGE_ID)
                iconAllowOverlap(true)
            }
        }
    } else {
        windSymbolLayer.apply {
            // Unlike the other layers, this one is added with addLayer and not addPersistentLayer,
            // and it is created lazily here rather than in setupSymbolLayers.
            addLayer(
                symbolLayer(layerId = layerId, sourceId = sourceId) {
                    iconRotate(rotation)
                    iconImage(if (useLightArrows) WIND_LIGHT_IMAGE_ID else WIND_DARK_IMAGE_ID)
                    // MAP alignment makes the arrows turn with the map, so the rotation is
                    // relative to the map and not to the screen. It is set only at creation, and
                    // the update branch leaves it as it was.
                    iconRotationAlignment(IconRotationAlignment.MAP)
                    iconAllowOverlap(true)
                }
            )
        }
    }
}

private fun Style.addSavedPlacesLayer() {
    if (getLayer(SAVED_PLACE_SYMBOL_LAYER_ID) == null) {
        val savedPlacesLayer = symbolLayer(SAVED_PLACE_SYMBOL_LAYER_ID, SAVED_PLACE_SOURCE_ID) {
            iconAllowOverlap(true)
            // Every feature shows the red marker. The other colored marker images are registered,
            // but this layer does not select between them.
            iconImage(SAVED_PLACE_RED_MARKER_ID)
        }
        addPersistentLayer(savedPlacesLayer)
    }
}

private fun Style.addNavigationLayer() {
    if (getLayer(NAVIGATE_ACTIVE_SYMBOL_LAYER_ID) == null) {
        val navigateActiveSymbolLayer = symbolLayer(NAVIGATE_ACTIVE_SYMBOL_LAYER_ID, NAVIGATE_ACTIVE_SOURCE_ID) {
            iconAllowOverlap(true)
            iconImage(NAVIGATE_ACTIVE_DOT_IMAGE_ID)
        }
        addPersistentLayer(navigateActiveSymbolLayer)
    }
}

private fun Style.addAISStaticLayer() {
    // Both layers read the same source. The filter in createAISSymbolLayer splits its features
    // into cluster points and single boats, so each feature is drawn by exactly one of the two
    // layers.
    createAISSymbolLayer(AIS_STATIC_SYMBOL_LAYER_ID, AIS_STATIC_SOURCE_ID, false)
    createAISSymbolLayer(AIS_STATIC_CLUSTER_SYMBOL_LAYER_ID, AIS_STATIC_SOURCE_ID, true)
}

private fun Style.addAISAnimatedLayer() {
    createAISSymbolLayer(AIS_ANIMATED_SYMBOL_LAYER_ID, AIS_ANIMATED_SOURCE_ID, false)
    createAISSymbolLayer(AIS_ANIMATED_CLUSTER_SYMBOL_LAYER_ID, AIS_ANIMATED_SOURCE_ID, true)
}

// Cluster layers show only clustered points, the other layers only single boats.
private fun Style.createAISSymbolLayer(layerId: String, sourceId: String, isCluster: Boolean) {
    if (getLayer(layerId) == null) {
        val aisSymbolLayer = symbolLayer(layerId, sourceId) {
            iconAllowOverlap(true)
            iconImage(aisBoatIconExpression())
        }
        // Clusters carry point_count and single boats do not, so the two filters are
        // complementary.
        val filterExp = if (isCluster) {
            has { literal("point_count") }
        } else {
            not { has { literal("point_count") } }
        }
        // The icon size is interpolated linearly by zoom between the two stops and is held at the
        // end values outside them. For example, a single boat at zoom 14.5 gets 0.3 + (2.5 / 5) ×
        // (1.4 − 0.3) = 0.85. Single boats grow past cluster icons at high zoom, 1.4 against 1.0.
        val iconSizeExp = interpolate {
            linear()
            zoom()
            stop {
                literal(12)
                literal(if (isCluster) 0.4 else 0.3)
            }
            stop {
                literal(17)
                literal(if (isCluster) 1.0 else 1.4)
            }
        }
        aisSymbolLayer.filter(filterExp).iconSize(iconSizeExp)
        addPersistentLayer(aisSymbolLayer)
    }
}

private fun Style.addMyTrackLayer() {
    if (getLayer(MY_TRACK_SYMBOL_LAYER_ID) == null) {
        val myTrackSymbolLayer = symbolLayer(MY_TRACK_SYMBOL_LAYER_ID, MY_TRACK_SYMBOL_SOURCE_ID) {
            iconAllowOverlap(true)
            iconImage(MY_TRACK_START_IMAGE_ID)
        }
        addPersistentLayer(myTrackSymbolLayer)
    }
}

private fun Style.addAnchorGuardLayer() {
    val layerId = ANCHOR_GUARD_SYMBOL_LAYER_ID
    if (getLayer(layerId) == null) {
        val anchorIconSymbolLayer = symbolLayer(layerId, ANCHOR_GUARD_SOURCE_ID) {
            iconAllowOverlap(true)
            iconImage(ANCHOR_GUARD_CENTER_POINT_IMAGE)
        }
        addPersistentLayer(anchorIconSymbolLayer)
    }
}

private fun Style.addMeasureDistanceLayer() {
    val layerId = MEASURE_DISTANCE_SYMBOL_LAYER_ID
    if (getLayer(layerId) == null) {
        val measureDistanceSymbolLayer = symbolLayer(layerId, MEASURE_DISTANCE_SOURCE_ID) {
            iconAllowOverlap(true)
            iconImage(REFERENCE_POINT_IMAGE_ID)
        }
        addPersistentLayer(measureDistanceSymbolLayer)
    }
}
// endregion

// region helper layer specific
private fun expressionCheckColor(builder: Expression.ExpressionBuilder, colorId: Long) {
    // Appends one eq condition, comparing the feature's color property with colorId, to the
    // builder. The caller's switchCase supplies the surrounding branch structure.
    builder.eq {
        get { literal("color") }
        literal(colorId)
    }
}

internal fun switchEqExpressionColorIcon(
    switchCase: Expression.ExpressionBuilder,
    colorId: Long,
    icon: String
) {
    // Adds one condition and output pair to a switchCase. Callers must add pairs in the order they
    // should be tested and end with a fallback literal.
    switchCase.run {
        expressionCheckColor(this, colorId)
        literal(icon)
    }
}

internal fun switchEqExpressionColorSize(
    switchCase: Expression.ExpressionBuilder,
    colorId: Long,
    size: Double
) {
    // Same as the icon variant, but the branch yields a numeric size for features whose color
    // equals colorId.
    switchCase.run {
        expressionCheckColor(this, colorId)
        literal(size)
    }
}

private fun expressionCheckType(builder: Expression.ExpressionBuilder, type: String) {
    // Compares the feature's type property with a string, which aisBoatIconExpression fills with
    // AISBoatType names.
    builder.eq {
        get { literal("type") }
        literal(type)
    }
}

internal fun switchEqExpressionTypeIcon(
    switchCase: Expression.ExpressionBuilder,
    aisType: String,
    icon: String
) {
    switchCase.run {
        expressionCheckType(this, aisType)
        literal(icon)
    }
}
// endregion

// region helper layer specific
// Remembers feature ids per source so known features are updated instead of added again.
private fun GeoJsonSource.upsertFeatures(
    layer: SymbolLayer
) {
    // If the source has no entry, for example when its tracking was never set up, a fresh map is
    // used that is not stored back. Ids recorded into it then last only for this call.
    val existingFeatures = sourceExistingFeatures[layer.sourceId] ?: mutableMapOf()

    // A null feature list is treated as empty, and then nothing is sent. For example, with known
    // ids {a, b} and incoming features a and c, a is edited and c is added.
    val (featuresToEdit, featuresToAdd) = (layer.featureCollection.features() ?: emptyList())
        .partition { existingFeatures.containsKey(it.id()) }

    // Only non-null ids are remembered. A feature without an id never matches containsKey, so it
    // is added again on every call.
    featuresToAdd.forEach {
        it.id()?.run {
            existingFeatures[this] = Unit
        }
    }

    // Each call only adds or updates. Features missing from a later collection stay in the source.
    if (featuresToAdd.isNotEmpty()) {
        addGeoJSONSourceFeatures(features = featuresToAdd, dataId = layer.dataId)
    }

    if (featuresToEdit.isNotEmpty()) {
        updateGeoJSONSourceFeatures(features = featuresToEdit, dataId = layer.dataId)
    }
}

/**
 * Branches are tested in order: clusters first, so they get the cluster icon whatever their type,
 * then one branch per AISBoatType that matches the type property against the enum name. An
 * unmatched type falls back to an empty image id.
 */
internal fun aisBoatIconExpression(): Expression = switchCase {
    has { literal("point_count") }
    literal(CLUSTER_AIS_IMAGE_ID)
    // The image ids produced here are the same ones registered from AISBoatType in
    // setupSymbolLayerImages, so the two loops must stay over the same entries.
    AISBoatType.entries.forEach {
        switchEqExpressionTypeIcon(this, it.name, it.imageId)
    }
    literal("")
}
// endregion

fun Style.setupSymbolLayers(context: Context) {
    addSavedPlacesLayer()
    addHarborsLayer()
    addGasStationsLayer(context)
    addMeasureDistanceLayer()
    addAnchorGuardLayer()
    addNavigationLayer()
    addAISStaticLayer()
    addAISAnimatedLayer()
    addMyTrackLayer()
}

/**
 * Each bitmap comes from toBitmap with its default arguments, which size it to the drawable's
 * intrinsic dimensions. The ids used here must match those referenced by the layers and
 * expressions above, or those icons have no image to draw.
 */
fun Style.setupSymbolLayerImages(context: Context) {
    addImage(
        SINGLE_GUEST_HARBOR_IMAGE_ID,
        getDrawableOrThrow(context, DrawableIds.ic_harbor).toBitmap()
    )
    addImage(
        SINGLE_NATURAL_HARBOR_IMAGE_ID,
        getDrawableOrThrow(context, DrawableIds.ic_harbor_natural).toBitmap()
    )
    addImage(
        CLUSTER_HARBOR_IMAGE_ID,
        getDrawableOrThrow(context, DrawableIds.ic_harbor_cluster).toBitmap()
    )
    addImage(
        SINGLE_GAS_STATION_IMAGE_ID,
        getDrawableOrThrow(context, DrawableIds.ic_gas_station).toBitmap()
    )
    addImage(
        SINGLE_ELECTRIC_STATION_IMAGE_ID,
        getDrawableOrThrow(context, DrawableIds.ic_electric_station).toBitmap()
    )
    addImage(
        SINGLE_GAS_STATION_PRICE_IMAGE_ID,
        getDrawableOrThrow(context, DrawableIds.ic_gas_station_price).toBitmap()
    )
    addImage(
        SINGLE_ELECTRIC_STATION_PRICE_IMAGE_ID,
        getDrawableOrThrow(context, DrawableIds.ic_electric_station_price).toBitmap()
    )
    addImage(
        CLUSTER_GAS_STATION_IMAGE_ID,
        getDrawableOrThrow(context, DrawableIds.ic_gas_station_cluster).toBitmap()
    )

    addImage(
        SAVED_PLACE_ORANGE_MARKER_ID,
        getDrawableOrThrow(context, DrawableIds.poi_pin_orange).toBitmap()
    )

    addImage(
        SAVED_PLACE_RED_MARKER_ID,
        getDrawableOrThrow(context, DrawableIds.poi_pin_red).toBitmap()
    )

    addImage(
        SAVED_PLACE_GREEN_MARKER_ID,
        getDrawableOrThrow(context, DrawableIds.poi_pin_green).toBitmap()
    )

    addImage(
        SAVED_PLACE_BLUE_MARKER_ID,
        getDrawableOrThrow(context, DrawableIds.poi_pin_blue).toBitmap()
    )

    addImage(
        SAVED_PLACE_PURPLE_MARKER_ID,
        getDrawableOrThrow(context, DrawableIds.poi_pin_purple).toBitmap()
    )

    addImage(
        CLUSTER_SAVED_PLACE_IMAGE_ID,
        getDrawableOrThrow(context, DrawableIds.ic_saved_place_cluster).toBitmap()
    )

    addImage(
        REFERENCE_POINT_IMAGE_ID,
        getDrawableOrThrow(context, DrawableIds.ic_blue_pin).toBitmap()
    )

    addImage(
        SCREEN_CENTER_IMAGE_ID,
        getDrawableOrThrow(context, DrawableIds.ic_screen_center).toBitmap()
    )

    addImage(
        NAVIGATE_ACTIVE_DOT_IMAGE_ID,
        getDrawableOrThrow(context, DrawableIds.ic_navigation_dot_active).toBitmap()
    )

    addImage(
        NAVIGATE_START_ICON_IMAGE_ID,
        getDrawableOrThrow(context, DrawableIds.ic_navigation_start_point).toBitmap()
    )

    addImage(
        NAVIGATE_PASSED_DOT_IMAGE_ID,
        getDrawableOrThrow(context, DrawableIds.ic_navigation_dot_passed).toBitmap()
    )

    addImage(
        NAVIGATE_START_PASSED_ICON_IMAGE_ID,
        getDrawableOrThrow(context, DrawableIds.ic_navigation_start_point_passed).toBitmap()
    )

    addImage(
        NAVIGATE_GOAL_ICON_IMAGE_ID,
        getDrawableOrThrow(context, DrawableIds.ic_navigation_goal_point).toBitmap()
    )

    addImage(
        WIND_DARK_IMAGE_ID,
        getDrawableOrThrow(context, DrawableIds.arrow_wind_small_dark).toBitmap()
    )

    addImage(
        WIND_LIGHT_IMAGE_ID,
        getDrawableOrThrow(context, DrawableIds.arrow_wind_small_light).toBitmap()
    )

    // One image is added per AISBoatType under its imageId, which is the value
    // aisBoatIconExpression returns for that type.
    AISBoatType.entries.forEach {
        addImage(it.imageId, getDrawableOrThrow(context, it.iconRes).toBitmap())
    }

    addImage(
        CLUSTER_AIS_IMAGE_ID,
        getDrawableOrThrow(context, DrawableIds.ic_ais_cluster).toBitmap()
    )

    addImage(
        MY_TRACK_START_IMAGE_ID,
        getDrawableOrThrow(context, DrawableIds.my_track_start_point).toBitmap()
    )

    addImage(
        MY_TRACK_STOP_IMAGE_ID,
        getDrawableOrThrow(context, DrawableIds.my_track_end_point).toBitmap()
    )

    addImage(
        ANCHOR_GUARD_CENTER_POINT_IMAGE,
        getDrawableOrThrow(context, DrawableIds.anchor_guard_center_icon).toBitmap()
    )
}

/**
 * Wind gets its own setup. Navigation waypoints, own track and saved places replace their whole
 * collection on each call. Every other subtype goes through the id-tracked upsert, which never
 * removes features from its source.
 */
fun Style.setupSymbolLayerFeatures(symbolLayer: SymbolLayer) {
    when (symbolLayer) {
        is SymbolLayer.WindSymbolLayer -> setupWindLayer(symbolLayer)
        is SymbolLayer.NavigateActiveWaypointsLayer,
        is SymbolLayer.MyTrackSymbolLayer -> {
            setupLayerFeatureCollection(symbolLayer)
        }
        is SymbolLayer.SavedPlaceSymbolLayer -> {
            setupLayerFeatureCollection(symbolLayer)
        }
        else -> {
            setupLayerGeoJSONSourceFeatures(symbolLayer)
        }
    }
}
