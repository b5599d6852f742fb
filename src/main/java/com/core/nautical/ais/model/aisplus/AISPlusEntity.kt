package com.core.nautical.ais.model.aisplus

/**
 * Unlike the request, lon and lat are non-null here, and draft is not carried.
 */
data class AISPlusEntity(
    val source: String, // Source of the data
    val id: String,
    val lastUpdated: Long, // Last update timestamp of the vessel
    val lon: Double, // Longitude
    val lat: Double, // Latitude
    val type: Int?, // Vessel type
    val course: Double?, // Vessel course
    val speed: Double?, // Vessel speed
    val length: Double?, // Vessel length
    val width: Double?, // Vessel width
    val name: String?, // Vessel name
    val owner: String?, // Vessel owner
    val brand: String?, // Vessel brand
    val model: String?, // Vessel model
    val countryCode: String? // Country of origin
)
