/*
 * Converts AIS and AIS-plus server entities into app models, then into compact models and map
 * callout annotations. An entity's fields go into an AISModel; that model can then become an
 * AISModelCompact or an AISCalloutAnnotation. Raw source names and navigation status codes map to
 * enum entries, and unknown values fall back to a default entry. Callout text uses US-locale
 * numbers with one decimal, placed into format strings from AISCalloutResources.
 */
package com.core.nautical.ais.model.aisplus

import com.core.nautical.ais.repository.AISBoatType
import com.core.nautical.map.annotation.AISCalloutAnnotation
import com.core.nautical.map.annotation.AnnotationData
import com.core.nautical.map.viewmodel.AISFeatureViewModel
import com.mapbox.geojson.Point
import java.util.Locale

/**
 * Shown as the callout name when a vessel has no name.
 */
private const val DEFAULT_CHAR = "—"

/**
 * AIS rows have no numeric id, owner, brand or model, so those stay null. associatedFeatureId
 * takes the "MMSI-" prefix, e.g. mmsi 211000000 gives "MMSI-211000000". navigationStatus stays
 * null only when the raw code is null.
 */
fun AISEntity.toAISModel() = AISModel(
        source = toAISSource(source),
        id = null,
        mmsi = mmsi,
        lastUpdated = lastUpdated,
        longitude = longitude,
        latitude = latitude,
        countryCode = countryCode,
        shipType = AISBoatType.fromAisShipType(shipType, isAnchored),
        isAnchored = isAnchored,
        course = course,
        speed = speed,
        length = length,
        width = width,
        draught = draught,
        callSign = callSign,
        imo = imo,
        name = name,
        navigationStatus = navigationStatus?.toNavigationStatus(),
        destination = destination,
        owner = null,
        brand = null,
        model = null,
        associatedFeatureId = "MMSI-${mmsi}",
        eta = eta,
)

/**
 * AIS-plus rows have no MMSI, draught or voyage data, so those stay null and
 * isAnchored is always false. internalId uses the "ID-" prefix, e.g. id 42 gives "ID-42".
 */
fun AISPlusEntity.toAISModel() = AISModel(
        source = toAISSource(source),
        mmsi = null,
        lastUpdated = lastUpdated,
        longitude = lon,
        latitude = lat,
        countryCode = countryCode,
        shipType = AISBoatType.fromAisPlusType(type),
        isAnchored = false,
        course = course,
        speed = speed,
        length = length,
        width = width,
        draught = null,
        callSign = null,
        imo = null,
        name = name,
        navigationStatus = null,
        destination = null,
        owner = owner,
        brand = brand,
        model = model,
        id = id,
        associatedFeatureId = "ID-${this.id}",
        eta = null,
)

/**
 * Each list is converted on its own, keeping its order and its AIS or AIS-plus origin.
 */
fun AISItemEntity.toAISItemModel() = AISItemModel(
        ais = ais.map { it.toAISModel() },
        aisPlus = aisPlus.map { it.toAISModel() },
)

/**
 * Point.fromLngLat takes longitude first, so the point matches the separate coordinate fields.
 */
fun AISModel.toAISModelCompact() = AISModelCompact(
        point = Point.fromLngLat(longitude, latitude),
        id = id,
        mmsi = mmsi,
        name = name,
        longitude = longitude,
        latitude = latitude,
        lastUpdated = lastUpdated,
        associatedFeatureId = associatedFeatureId,
)

/* FORMAT VALUES */

const val NUMERIC_VALUE_TEMPLATE = "%.1f"

/**
 * The inner format pins Locale.US so the decimal mark is a dot, e.g. 12.34 gives "12.3", before it
 * is placed into speedFormat.
 */
private fun Double.toSpeedString(resources: AISFeatureViewModel.AISCalloutResources): String = String.format(
        resources.speedFormat, String.format(Locale.US, NUMERIC_VALUE_TEMPLATE, this),
)

/**
 * Same two-step formatting as speed, placed into lengthFormat.
 */
private fun Double.toLengthString(resources: AISFeatureViewModel.AISCalloutResources): String = String.format(
        resources.lengthFormat, String.format(Locale.US, NUMERIC_VALUE_TEMPLATE, this),
)

/**
 * Matches the exact, case-sensitive enum name, so "AISPLUS" gives AISPLUS while "aisplus" or any
 * unknown name gives AIS.
 */
private fun toAISSource(name: String) = AISSource.entries.firstOrNull { it.name == name } ?: AISSource.AIS

/**
 * Compares the raw code with each entry's type, and any code with no match becomes DEFAULT.
 */
private fun Int.toNavigationStatus() = AISNavigationStatus.entries.firstOrNull {
    it.type == this
} ?: AISNavigationStatus.DEFAULT

/* FORMAT CALLOUT */

fun AISModel.toAISCalloutGroup(
        res: AISFeatureViewModel.AISCalloutResources,
        formatValues: Boolean,
): AISCalloutAnnotation {
    // Null speed is shown as a formatted 0.0, null length as an empty string and a null name as
    // DEFAULT_CHAR. formatValues only chooses between the animated and static symbol layer ids.
    return AISCalloutAnnotation(
            point = Point.fromLngLat(longitude, latitude),
            data = AnnotationData.AISCallout(
                    id = id,
                    mmsi = mmsi,
                    shipType = shipType?.name,
                    longitude = longitude,
                    latitude = latitude,
                    name = name ?: DEFAULT_CHAR,
                    speed = (speed ?: 0.0).toSpeedString(res),
                    length = length?.toLengthString(res) ?: "",
                    rotation = course,
                    lastUpdated = lastUpdated,
                    associatedFeatureId = associatedFeatureId,
                    layerId = if (formatValues) "ais_animated_symbol_layer" else "ais_static_symbol_layer",
                    countryCode = countryCode,
            ),
    )
}
