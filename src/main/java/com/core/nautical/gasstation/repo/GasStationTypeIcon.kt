/*
 * Lists the map icon kinds for gas or electric stations, with or without a price; each type string
 * equals its constant name.
 */
package com.core.nautical.gasstation.repo

enum class GasStationTypeIcon(val type: String) {
    GAS_STATION_WITHOUT_PRICE("GAS_STATION_WITHOUT_PRICE"),
    GAS_STATION_WITH_PRICE("GAS_STATION_WITH_PRICE"),
    ELECTRIC_STATION_WITHOUT_PRICE("ELECTRIC_STATION_WITHOUT_PRICE"),
    ELECTRIC_STATION_WITH_PRICE("ELECTRIC_STATION_WITH_PRICE")
}
