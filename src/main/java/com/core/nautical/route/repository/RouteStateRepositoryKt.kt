package com.core.nautical.route.repository

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.mapbox.geojson.Point

fun RouteStateRepository.WayPoint.toPoint(): Point {
    return Point.fromLngLat(long, lat)
}

/**
 * Converts a WayPoint object into a JsonElement
 */
fun RouteStateRepository.WayPoint.toJsonElement(): JsonElement {
    // The field names lat, long and id are what toWayPointType reads back.
    return Gson().toJsonTree(this)
}

/**
 * Assumes a WayPoint object can be derived from the provided JsonElement.
 */
fun JsonElement.toWayPointType(): RouteStateRepository.WayPoint {
    // Throws if lat, long or id is absent or not a primitive.
    return RouteStateRepository.WayPoint(
        asJsonObject.getAsJsonPrimitive("lat").asDouble,
        asJsonObject.getAsJsonPrimitive("long").asDouble,
        asJsonObject.getAsJsonPrimitive("id").asString
    )
}
