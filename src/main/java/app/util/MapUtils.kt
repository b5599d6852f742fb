/*
 * Map helpers over the Mapbox SDK. They read the visible coordinate bounds, sort a GeoJSON feature
 * by its type property, show, hide and raise style layers by id, and turn a Point into an Android
 * Location. The layer helpers first check that the layer exists, so an unknown id does nothing.
 * The AIS helpers hide fixed layer ids in pairs.
 */
package app.util

import android.location.Location
import com.core.nautical.ais.repository.AISBoatType
import com.core.nautical.gasstation.repo.GasStationTypeIcon
import com.core.nautical.harbours.model.HarbourType
import com.core.nautical.map.style.FeatureType
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.MapView
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import com.mapbox.maps.toCameraOptions

fun MapView.getCameraBounds(): CoordinateBounds {
    val mapSnapshot = mapboxMap
    // The bounds come from the current camera state, so they show where the camera is at the
    // moment of the call.
    return mapSnapshot
        .coordinateBoundsForCamera(mapSnapshot.cameraState.toCameraOptions())
}

fun featureTypeOf(feature: Feature?): FeatureType {
    val type = feature?.getStringProperty("type")

    // The checks run in order and the first match wins. A null feature, or a type found in no list
    // such as "FOO", falls through to ClusterFeatureType.
    return when {
        isHarbourType(type) -> FeatureType.HarborFeatureType
        type == "SAVED_PLACE" -> FeatureType.SavedPlaceFeatureType
        isGasStationType(type) -> FeatureType.GasStationFeatureType
        isAisBoatType(type) -> FeatureType.AISFeatureType
        else -> FeatureType.ClusterFeatureType
    }
}

fun hideLayer(style: Style, layer: String) {
    if (style.styleLayerExists(layer)) {
        style.getLayer(layer)?.visibility(Visibility.NONE)
    }
}

fun showLayer(style: Style, layer: String?) {
    if (layer == null) return
    if (style.styleLayerExists(layer)) {
        style.getLayer(layer)?.visibility(Visibility.VISIBLE)
    }
}

/**
 * Compares against enum constant names; a null type never matches.
 */
private fun isHarbourType(type: String?) = HarbourType.entries.any { it.name == type }

private fun isGasStationType(type: String?) = GasStationTypeIcon.entries.any { it.name == type }

private fun isAisBoatType(type: String?) = AISBoatType.entries.any { it.name == type }

fun Style.hideAisAnimatedLayers() {
    hideLayer(this, "ais_animated_symbol_layer")
    hideLayer(this, "ais_animated_cluster_symbol_layer")
}

fun Style.hideAisStaticLayers() {
    hideLayer(this, "ais_static_symbol_layer")
    hideLayer(this, "ais_static_cluster_symbol_layer")
}

fun Point.toLocation(): Location {
    val location = Location("")
    location.latitude = latitude()
    location.longitude = longitude()
    return location
}

/**
 * Shows the layer and moves it above every other layer. A null id or a layer missing from the
 * style is ignored.
 */
fun Style.moveLayerToTop(layer: String?) {
    if (layer == null || !styleLayerExists(layer)) return
    showLayer(this, layer)
    moveStyleLayer(layer, null)
}
