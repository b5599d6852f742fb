/*
 * Adapts a home harbour coordinate to the MapPoint interface, always reporting the fixed
 * HOME_HARBOUR_ID, its decimal string as the id, and state 0.
 */
package com.core.nautical.galtetro.repository

import com.selvimex.core.android.map.myvr.model.MapPoint

data class HomeHarbourMapPoint(
    private val latitude: Double,
    private val longitude: Double,
) : MapPoint {
    companion object {
        const val HOME_HARBOUR_ID = 959312
    }

    override fun getIdForMap() = HOME_HARBOUR_ID
    override fun getId() = getIdForMap().toString()
    override fun getLatitude() = latitude
    override fun getLongitude() = longitude
    override fun getState(): Int {
            return 0
        }
}
