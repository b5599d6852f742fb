package com.core.nautical.gasstation.repo

import com.core.nautical.gasstation.toFilteredPrices
import java.util.Locale

/** The map label of a station: its first listed price with two decimals, or empty without prices. */
fun FuelStationModel.getPriceText(): String =
    toFilteredPrices().firstOrNull()?.let { String.format(Locale.US, "%.2f", it.price) } ?: ""
