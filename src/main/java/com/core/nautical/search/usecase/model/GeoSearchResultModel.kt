/*
 * Holds one search result: an id, a name and its coordinates.
 */
package com.core.nautical.search.usecase.model

data class GeoSearchResultModel(
        val id: Int,
        val name: String,
        val lat: Double,
        val lon: Double
)
