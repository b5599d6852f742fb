package com.core.nautical.galtetro.repository

import com.selvimex.core.android.map.myvr.model.MapPoint

data class HomeHarbourMapPoint(
    override val latitude: Double,
    override val longitude: Double,
) : MapPoint {
    companion object {
        const val HOME_HARBOUR_ID = 959312
    }

    /**
     * Every home harbour point shares this fixed id, and its state is always 0.
     */
    override val idForMap = HOME_HARBOUR_ID
    override val id = idForMap.toString()
    override val state: Int
        get() {
            return 0
        }
}
