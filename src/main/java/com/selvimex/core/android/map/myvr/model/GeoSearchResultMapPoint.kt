/*
 * Adapts a geo-search result to MapPoint: coordinates come from its Location, the string id is
 * resultId, the integer map id is derived from that string via toMapId, and getState maps selected
 * to 1, otherwise 0.
 */
package com.selvimex.core.android.map.myvr.model

import android.location.Location
import util.toMapId

data class GeoSearchResultMapPoint(
    val resultId: String,
    val name: String,
    val location: Location,
    val selected: Boolean
) : MapPoint {
    override fun getIdForMap(): Int {
        return getId().toMapId()
    }

    override fun getLatitude(): Double {
        return location.latitude
    }

    override fun getLongitude(): Double {
        return location.longitude
    }

    override fun getId(): String {
        return resultId
    }

    override fun getState(): Int {
        return if (selected) {
            1
        } else 0
    }
}
