/*
 * Copies a location's id, name, latitude and longitude field by field into a GeoSearchResultModel.
 */
package com.core.nautical.search.usecase

import com.core.nautical.search.entity.GeoSearchLocation
import com.core.nautical.search.usecase.model.GeoSearchResultModel

class GeoSearchLocationToGeoSearchResultMapper {
    fun map(geoSearchLocation: GeoSearchLocation) = GeoSearchResultModel(geoSearchLocation.id,
            geoSearchLocation.name, geoSearchLocation.lat, geoSearchLocation.lon)
}
