/*
 * Turns a parsed geo search response into domain locations, walking search, geo, geocodeResult and
 * features; a missing level anywhere on that path yields an empty list instead of null.
 */
package com.core.nautical.search.data

import com.core.nautical.search.data.rest.model.GeoSearchResponseModel
import com.core.nautical.search.entity.GeoSearchLocation

class GeoSearchResponseToGeoSearchLocationsMapper {

	fun map(geoSearchResponseModel: GeoSearchResponseModel): List<GeoSearchLocation> {
		return geoSearchResponseModel
			.search?.geo?.geocodeResult?.features?.map { feature ->
			val id = feature.id?.toInt()
			val label = feature.name
			// Coordinates are read as [longitude, latitude], so [10.7, 59.9] gives latitude 59.9
			// and longitude 10.7; a list shorter than two gives null and drops the feature.
			val latitude = feature.mapPoint?.coordinates?.getOrNull(1)
			val longitude = feature.mapPoint?.coordinates?.getOrNull(0)
			// Features missing any of these values are skipped
			if (id != null && label != null && latitude != null && longitude != null) {
				GeoSearchLocation(id, label, latitude, longitude)
			} else {
				null
			}
		}?.filterNotNull()
			?: emptyList()
	}

}
