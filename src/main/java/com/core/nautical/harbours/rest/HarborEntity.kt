/*
 * Holds one harbor's id, type code and position, which Gson reads from single-letter JSON keys.
 */
package com.core.nautical.harbours.rest

import com.google.gson.annotations.SerializedName

data class HarborEntity(
    @SerializedName("a")
    val id: Int,
    @SerializedName("b")
    val type: Int,
    @SerializedName("c")
    val lat: Double,
    @SerializedName("d")
    val lon: Double
)
