/*
 * Gson model for the geocode result block; features is the list the mapper walks, and a null list
 * yields an empty result.
 */
package com.core.nautical.search.data.rest.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Geo {
	@Expose
	@SerializedName("resultQuality")
	var resultQuality: String? = null

	@Expose
	@SerializedName("queryParts")
	var queryParts: List<QueryPart>? = null

	/**
	 * hits and totalHits default to 0 when absent.
	 */
	@Expose
	@SerializedName("hits")
	var hits = 0

	@Expose
	@SerializedName("rankLogic")
	var isRankLogic = false

	@Expose
	@SerializedName("features")
	var features: List<Feature>? = null

	@Expose
	@SerializedName("totalHits")
	var totalHits = 0

	@Expose
	@SerializedName("type")
	var type: String? = null
}
