/*
 * Bundles a gas station's id, name, myvrID and Android location into one value.
 */
package com.core.nautical.gasstation

import android.location.Location

data class GasStationClicked(
    val id: Int,
    val name: String,
    val myvrID: Int,
    val location: Location
)
