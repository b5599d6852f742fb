/*
 * Describes one fuel station by its location, station types and currency, with optional update
 * details and an optional price list.
 */
package com.core.nautical.gasstation.repo

data class FuelStationModel(
    val id: Int,
    val name: String,
    val plusCode: String?, // aka Open Location Code
    val lon: Double,
    val lat: Double,
    val types: List<StationTypeModel>,
    val updatedBy: String?,
    val lastUpdated: Long?,
    val currency: String,
    val prices: List<FuelPriceModel>?
)
