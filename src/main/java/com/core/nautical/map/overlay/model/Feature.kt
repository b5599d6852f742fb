/*
 * Gson maps only the "geometry" key of each feature; other keys are skipped.
 */
package com.core.nautical.map.overlay.model

import com.google.gson.annotations.SerializedName

data class Feature(
    @SerializedName("geometry")
    val geometry: Geometry
)
