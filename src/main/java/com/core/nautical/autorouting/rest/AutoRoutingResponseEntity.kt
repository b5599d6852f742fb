/*
 * Gson-mapped top level of the auto-routing reply; every field is nullable and stays null when its
 * JSON key is absent.
 */
package com.core.nautical.autorouting.rest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AutoRoutingResponseEntity {
    @SerializedName("type")
    @Expose
    var type: String? = null
    @SerializedName("geometry")
    @Expose
    var geometry: Geometry? = null
    @SerializedName("properties")
    @Expose
    var properties: Properties? = null

}
