/*
 * Presents a harbour as a MapPoint: coordinates come from harbourLocation and the integer map id
 * is derived from harbourId via toMapId. The remaining fields are carried along but are not read
 * by these overrides.
 */
package com.selvimex.core.android.map.myvr.model

import android.location.Location
import com.core.nautical.harbours.model.HarbourType
import util.toMapId

class HarbourMapPoint(var harbourId: String,
                      var harbourName: String,
                      var harbourLocation: Location,
                      var stateIcon: HarbourState,
                      var harbourServices: List<HarbourService>,
                      val serverId: Int,
                      var harbourType: HarbourType) : MapPoint {
    override fun getIdForMap(): Int {
        return harbourId.toMapId()
    }

    override fun getLatitude(): Double {
        return harbourLocation.latitude
    }

    override fun getLongitude(): Double {
        return harbourLocation.longitude
    }

    override fun getId(): String {
        return harbourId
    }

    override fun getState(): Int {
        // Always 0, unlike GeoSearchResultMapPoint; stateIcon does not affect it.
        return 0
    }
}
