/*
 * Gson model for the response's metadata block, holding hit counts per result kind and the search
 * words the backend used.
 */
package com.core.nautical.search.data.rest.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ApiMetaData {
	/**
	 * Count fields default to 0, so an absent count cannot be told apart from a real zero.
	 */
	@Expose
	@SerializedName("numberOfYellowHits")
	var numberOfYellowHits = 0

	@Expose
	@SerializedName("searchWordFull")
	var searchWordFull: String? = null

	@Expose
	@SerializedName("numberOfWhiteHits")
	var numberOfWhiteHits = 0

	@Expose
	@SerializedName("numberOfGeoHits")
	var numberOfGeoHits = 0

	@Expose
	@SerializedName("preferredIndex")
	var preferredIndex: String? = null

	@Expose
	@SerializedName("numberOfWebShops")
	var numberOfWebShops = 0

	@Expose
	@SerializedName("searchWord")
	var searchWord: String? = null

	@Expose
	@SerializedName("geoSearchWord")
	var geoSearchWord: String? = null
}
