/*
 * Root Gson model of the legacy geo search response; the mapper descends only through search.
 */
package com.core.nautical.search.data.rest.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GeoSearchResponseModel {
	@SerializedName("apiMetaData")
	@Expose
	var apiMetaData: ApiMetaData? = null

	@SerializedName("search")
	@Expose
	var search: Search? = null

	@SerializedName("displ")
	@Expose
	var displ: Displ? = null
}
