/*
 * Pairs one price amount and its currency with a station type.
 */
package com.core.nautical.gasstation.repo

data class FuelPriceModel(
    val type: StationTypeModel,
    val price: Double,
    val currency: String
)
