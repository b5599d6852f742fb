/*
 * Gson point shaped like MapPoint, with a coordinates list and a type string.
 */
package com.core.nautical.search.data.rest.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RoutePoint {
	@Expose
	@SerializedName("coordinates")
	var coordinates: List<Double>? = null

	@Expose
	@SerializedName("type")
	var type: String? = null
}
