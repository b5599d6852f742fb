/*
 * Gson-mapped properties of an auto-routing reply. Numeric fields keep 0 when their key is
 * missing, while warnings and error stay null.
 */
package com.core.nautical.autorouting.rest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Properties {

    @SerializedName("distance")
    @Expose
    var distance: Double = 0.toDouble()
    @SerializedName("hoursToGo")
    @Expose
    var hoursToGo: Double = 0.toDouble()
    @SerializedName("warnings")
    @Expose
    var warnings: List<String>? = null
    @SerializedName("returnCode")
    @Expose
    var returnCode: Int = 0
    @SerializedName("error")
    @Expose
    var error: String? = null

}
