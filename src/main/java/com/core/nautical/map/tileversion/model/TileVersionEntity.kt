/*
 * Gson target holding nullable tile version strings; two snake_case JSON keys are mapped onto
 * camelCase properties.
 */
package com.core.nautical.map.tileversion.model

import com.google.gson.annotations.SerializedName

data class TileVersionEntity(
    val map: String?,
    val hybrid: String?,
    val nautical: String?,
    val hydrographica: String?,
    @SerializedName("nautical_hybrid") val nauticalHybrid: String?,
    @SerializedName("hydrographica_hybrid") val hydrographicaHybrid: String?,
    val aerial: String?
)
