/*
 * Extensions on GalteTro.Location: hasLocation is false if either coordinate is exactly 0.0, and
 * toHomeHarbourMapPoint copies both coordinates into a map point.
 */
@file:JvmName("GalteTroKt")

package com.core.nautical.galtetro.repository

fun GalteTro.Location.hasLocation() =
    this.latitude != 0.0 && this.longitude != 0.0

fun GalteTro.Location.toHomeHarbourMapPoint(): HomeHarbourMapPoint {
    return HomeHarbourMapPoint(
        latitude = latitude,
        longitude = longitude
    )
}
