/*
 * Gson model for a feature's address, with label, area, postcode and type each left null when the
 * JSON omits them.
 */
package com.core.nautical.search.data.rest.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Address {
	@Expose
	@SerializedName("label")
	var label: String? = null

	@Expose
	@SerializedName("area")
	var area: String? = null

	@Expose
	@SerializedName("postcode")
	var postcode: String? = null

	@Expose
	@SerializedName("type")
	var type: String? = null
}
