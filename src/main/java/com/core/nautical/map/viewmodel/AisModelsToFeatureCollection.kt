/*
 * Builds a Mapbox FeatureCollection from AIS models, keeping their order. Each model is first
 * turned into a callout group using the view model's resources and the correct flag. The group's
 * data is then copied into JSON properties keyed by the AISCallout attribute names and attached to
 * a Point feature. That feature's id is the group's associatedFeatureId.
 */
package com.core.nautical.map.viewmodel

import com.core.nautical.ais.model.aisplus.AISModel
import com.core.nautical.ais.model.aisplus.toAISCalloutGroup
import com.core.nautical.map.annotation.AnnotationData.AISCallout.Companion.ATTR_COUNTRY_CODE
import com.core.nautical.map.annotation.AnnotationData.AISCallout.Companion.ATTR_ID
import com.core.nautical.map.annotation.AnnotationData.AISCallout.Companion.ATTR_LAYER_ID
import com.core.nautical.map.annotation.AnnotationData.AISCallout.Companion.ATTR_LENGTH
import com.core.nautical.map.annotation.AnnotationData.AISCallout.Companion.ATTR_MMSI
import com.core.nautical.map.annotation.AnnotationData.AISCallout.Companion.ATTR_NAME
import com.core.nautical.map.annotation.AnnotationData.AISCallout.Companion.ATTR_ROTATION
import com.core.nautical.map.annotation.AnnotationData.AISCallout.Companion.ATTR_SHIPTYPE
import com.core.nautical.map.annotation.AnnotationData.AISCallout.Companion.ATTR_SPEED
import com.google.gson.JsonObject
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point

suspend fun aisModelsToFeatureCollection(
    models:List<AISModel>,
    model:AISFeatureViewModel,
    correct:Boolean
): FeatureCollection {

    val features = models.map { portType -> portType.toAISCalloutGroup(model.resources, correct) }.map { group ->
        val properties = JsonObject().apply {
            addProperty(ATTR_SHIPTYPE, group.data.shipType)
            addProperty(ATTR_ROTATION, group.data.rotation)
            addProperty(ATTR_NAME, group.data.name)
            group.data.countryCode?.let { addProperty(ATTR_COUNTRY_CODE, it) }
            // The mmsi is stored as a Long number property.
            group.data.mmsi?.let { addProperty(ATTR_MMSI, it.toLong()) }
            group.data.id?.let { addProperty(ATTR_ID, it) }
            addProperty(ATTR_SPEED, group.data.speed)
            addProperty(ATTR_LENGTH, group.data.length)
            addProperty(ATTR_LAYER_ID, group.data.layerId)
        }
        // A missing longitude or latitude becomes 0.0, so the point is placed at 0,0 and the
        // feature is kept rather than dropped.
        Feature.fromGeometry(
            Point.fromLngLat(
                group.data.longitude ?: 0.0, group.data.latitude ?: 0.0
            ),
            properties, group.data.associatedFeatureId
        )
    }
    return FeatureCollection.fromFeatures(features)
}
