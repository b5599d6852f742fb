/*
 * Bridges annotation models to other forms and sets up the bitmaps that route markers draw with.
 * An AIS callout is flattened into an AISModelCompact, JSON elements are mapped back to an
 * AnnotationType through their "type" field, and Galte Tro and man-overboard pin data become Gson
 * trees that PinAnnotation keeps as its jsonData. setupAnnotationImages adds four bitmaps to a
 * Style under the image id constants declared here.
 */
@file:JvmName("AnnotationsKt")

package com.core.nautical.map.annotation

import android.content.Context
import androidx.core.graphics.drawable.toBitmap
import res.DrawableIds
import app.util.getDrawableOrThrow
import com.core.nautical.ais.model.aisplus.AISModelCompact
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.mapbox.maps.Style

/**
 * The feature id prefers the vessel id: id 42 gives "ID-42", while a null id with MMSI 257000000
 * gives "MMSI-257000000".
 */
fun AISCalloutAnnotation.toAISModelCompact() = AISModelCompact(
    point = point,
    id = data.id,
    mmsi = data.mmsi,
    name = data.name,
    longitude = data.longitude,
    latitude = data.latitude,
    lastUpdated = data.lastUpdated,
    associatedFeatureId = if (data.id != null) "ID-${data.id}" else "MMSI-${data.mmsi}",
)

// Image ids registered on the style by [setupAnnotationImages].
const val ROUTE_START_POINT_IMAGE_ID = "route_start_point_image_id"
const val ROUTE_GOAL_POINT_IMAGE_ID = "route_goal_point_image_id"
const val ROUTE_START_HOME_POINT_IMAGE_ID = "route_start_home_image_id"

const val ROUTE_POINT_IMAGE_ID = "route_point_dot"

fun Style.setupAnnotationImages(context: Context) {
    addImage(
        ROUTE_START_POINT_IMAGE_ID,
        getDrawableOrThrow(context, DrawableIds.ic_navigation_start_point).toBitmap()
    )
    addImage(
        ROUTE_GOAL_POINT_IMAGE_ID,
        getDrawableOrThrow(context, DrawableIds.ic_navigation_goal_point).toBitmap()
    )
    addImage(
        ROUTE_START_HOME_POINT_IMAGE_ID,
        getDrawableOrThrow(context, DrawableIds.ic_home_harbor_pin).toBitmap()
    )
    addImage(
        ROUTE_POINT_IMAGE_ID,
        getDrawableOrThrow(context, DrawableIds.boat_vector_dot_with_padding).toBitmap()
    )
}

/**
 * valueOf throws IllegalArgumentException when the type string matches no AnnotationType constant.
 */
fun JsonElement.toAnnotationType() = AnnotationType.valueOf(
    asJsonObject.getAsJsonPrimitive("type").asString
)

/**
 * The result becomes the pin's jsonData through PinAnnotation.GalteTro.
 */
fun AnnotationData.GalteTroPin.toJsonElement() : JsonElement = Gson().toJsonTree(this)

fun AnnotationData.ManOverboardPin.toJsonElement() : JsonElement = Gson().toJsonTree(this)
