/*
 * Gson model for the search block; wp and yp are typed Any, so Gson fills them with untyped maps,
 * lists, strings or numbers.
 */
package com.core.nautical.search.data.rest.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Search {
	@Expose
	@SerializedName("wp")
	var wp: Any? = null

	@Expose
	@SerializedName("geo")
	var geo: GeocodeResult? = null

	@Expose
	@SerializedName("yp")
	var yp: Any? = null
}
