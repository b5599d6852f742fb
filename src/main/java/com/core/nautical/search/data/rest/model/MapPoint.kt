/*
 * Gson point whose coordinates the mapper reads as index 0 longitude and index 1 latitude.
 */
package com.core.nautical.search.data.rest.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MapPoint {
	@Expose
	@SerializedName("coordinates")
	var coordinates: List<Double>? = null

	@Expose
	@SerializedName("type")
	var type: String? = null
}
