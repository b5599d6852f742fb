/*
 * Geometry section of the auto-routing reply, filled in by Gson.
 */
package com.core.nautical.autorouting.rest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Kind of POJO
 */
class Geometry {
    @SerializedName("type")
    @Expose
    var type: String? = null
    /**
     * Each inner list is one position of numbers; null when the reply has no coordinates.
     */
    @SerializedName("coordinates")
    @Expose
    var coordinates: List<List<Double>>? = null

}
