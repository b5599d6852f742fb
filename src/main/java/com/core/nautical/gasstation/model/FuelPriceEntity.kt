/*
 * Pairs a fuel type string with its price as one immutable value.
 */
package com.core.nautical.gasstation.model

data class FuelPriceEntity(
    val type: String,
    val price: Double
)
