/*
 * Describes a fuel station by id, name, plus code, coordinates, fuel types and currency, plus
 * optional update info and prices.
 */
package com.core.nautical.gasstation.model

data class FuelStationEntity(
    val id: Int,
    val name: String,
    val plusCode: String,
    val lon: Double,
    val lat: Double,
    val types: List<String>,
    val currency: String,
    val updatedBy: String?,
    val lastUpdated: Long?,
    val prices: List<FuelPriceEntity>?
)
