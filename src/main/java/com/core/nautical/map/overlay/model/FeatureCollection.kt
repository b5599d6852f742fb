/*
 * Gson fills features from the "features" array, one Feature per element.
 */
package com.core.nautical.map.overlay.model

import com.google.gson.annotations.SerializedName

data class FeatureCollection(
    @SerializedName("features")
    val features: List<Feature>
)
