// Stand-in for Mapbox common location (not served): the location record, the service type and the converter.
package com.mapbox.common.location

data class Location(
    val latitude: Double,
    val longitude: Double,
    val timestamp: Long = 0,
    val altitude: Double? = null,
    val horizontalAccuracy: Double? = null,
    val bearing: Double? = null,
    val speed: Double? = null,
)

interface LocationService

object LocationServiceFactory {
    private val service = object : LocationService {}
    @JvmStatic fun getOrCreate(): LocationService = service
}

fun android.location.Location.toCommonLocation() = Location(
    latitude, longitude, time,
    if (hasAltitude()) altitude else null,
    if (hasAccuracy()) accuracy.toDouble() else null,
    if (hasBearing()) bearing.toDouble() else null,
    if (hasSpeed()) speed.toDouble() else null,
)
