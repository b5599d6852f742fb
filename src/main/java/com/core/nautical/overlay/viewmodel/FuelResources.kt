/*
 * Groups seven strings into one value with read-only fields, compared and copied field by field as
 * a data class.
 */
package com.core.nautical.overlay.viewmodel

data class FuelResources(
    val currencySEK: String,
    val currencyNOK: String,
    val currencyDKK: String,
    val currencyEUR: String,
    val fuelUpdatedBy: String,
    val fuelPriceUnitLiter: String,
    val fuelDefaultUserName: String
)
