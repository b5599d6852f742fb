/*
 * Turns a GeoSearchResultModel into a GeoSearchResultMapPoint, passing the id as a string and the
 * name, and building an Android Location from lat and lon.
 */
package com.core.nautical.search.view

import android.location.Location
import com.core.nautical.search.usecase.model.GeoSearchResultModel
import com.selvimex.core.android.map.myvr.model.GeoSearchResultMapPoint

class GeoSearchResultModelToMapPointMapper {

    private fun getLocation(model: GeoSearchResultModel) =
        Location("").apply {
            latitude = model.lat
            longitude = model.lon
        }

    fun map(model: GeoSearchResultModel) =
        GeoSearchResultMapPoint(
            model.id.toString(),
            model.name,
            getLocation(model),
            false
        )
}
