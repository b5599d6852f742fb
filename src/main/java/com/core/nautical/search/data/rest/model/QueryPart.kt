/*
 * Gson model for one element of Geo.queryParts, holding participation, tag and txt strings, each
 * null when absent.
 */
package com.core.nautical.search.data.rest.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class QueryPart {
	@Expose
	@SerializedName("participation")
	var participation: String? = null

	@Expose
	@SerializedName("tag")
	var tag: String? = null

	@Expose
	@SerializedName("txt")
	var txt: String? = null
}
