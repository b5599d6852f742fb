/*
 * Wrapper whose geocodeResult field holds the Geo block under search.geo.
 */
package com.core.nautical.search.data.rest.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GeocodeResult {
	@Expose
	@SerializedName("geocodeResult")
	var geocodeResult: Geo? = null
}
