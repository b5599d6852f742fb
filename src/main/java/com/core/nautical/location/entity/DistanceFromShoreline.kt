/*
 * Gson maps a JSON response onto these nullable fields; the properties block carries distance, an
 * in-water flag from the "inwater" key, and an error.
 */
package com.core.nautical.location.entity

import com.google.gson.annotations.SerializedName

data class DistanceFromShoreline(
    @SerializedName("geometry") val geometry: Any?,
    @SerializedName("properties") val properties: Properties?,
    @SerializedName("type") val type: String?
) {
    data class Properties(
        @SerializedName("distance") val distance: Double?,
        @SerializedName("inwater") val inWater: Boolean?,
        @SerializedName("error") val error: String?
    )
}
