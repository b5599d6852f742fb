/*
 * Coordinates nest three lists deep, ending in lists of numbers read from the "coordinates" key.
 */
package com.core.nautical.map.overlay.model

import com.google.gson.annotations.SerializedName

data class Geometry(
    @SerializedName("coordinates")
    val coordinates: List<List<List<Double>>>
)
