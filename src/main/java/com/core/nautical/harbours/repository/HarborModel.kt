/*
 * Data record pairing two ids and a HarbourType with lat and lon values; only myVRId is immutable.
 */
package com.core.nautical.harbours.repository

import com.core.nautical.harbours.model.HarbourType

data class HarborModel(
    var id: Int,
    val myVRId: String,
    var type: HarbourType,
    var lat: Double,
    var lon: Double,
)
