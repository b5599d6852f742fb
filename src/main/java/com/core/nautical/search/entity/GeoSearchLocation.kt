/*
 * Holds an integer id, a name and latitude and longitude as doubles.
 */
package com.core.nautical.search.entity

data class GeoSearchLocation(
        val id: Int,
        val name: String,
        val lat: Double,
        val lon: Double
)
