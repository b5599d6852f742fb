/*
 * Gson model for one geocoded hit; the mapper reads only id, name and mapPoint, and needs all
 * three to build a location.
 */
package com.core.nautical.search.data.rest.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Feature {
	@Expose
	@SerializedName("geoType")
	var geoType: String? = null

	@Expose
	@SerializedName("regionId")
	var regionId: String? = null

	@Expose
	@SerializedName("municipalityId")
	var municipalityId: String? = null

	@Expose
	@SerializedName("country")
	var country: String? = null

	@Expose
	@SerializedName("id")
	var id: String? = null

	/**
	 * routePoint has the same shape as mapPoint but is not read by the mapper.
	 */
	@Expose
	@SerializedName("routePoint")
	var routePoint: RoutePoint? = null

	@Expose
	@SerializedName("address")
	var address: Address? = null

	@Expose
	@SerializedName("shortName")
	var shortName: String? = null

	/**
	 * scale is 0 when the JSON omits it.
	 */
	@Expose
	@SerializedName("scale")
	var scale = 0

	@Expose
	@SerializedName("mapPoint")
	var mapPoint: MapPoint? = null

	@Expose
	@SerializedName("name")
	var name: String? = null

	@Expose
	@SerializedName("type")
	var type: String? = null
}
