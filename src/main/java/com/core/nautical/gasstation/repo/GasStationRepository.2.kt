package com.core.nautical.gasstation.repo

import com.core.nautical.gasstation.model.FuelStationEntity

/**
 * Throws if a type string is not a StationTypeModel name. A null prices list stays null, and every
 * price takes the station's currency.
 */
fun FuelStationEntity.toFuelStationModel() = FuelStationModel(
    this.id,
    this.name,
    this.plusCode,
    this.lon,
    this.lat,
    this.types.map { StationTypeModel.valueOf(it) },
    this.updatedBy,
    this.lastUpdated,
    this.currency,
    this.prices?.map { FuelPriceModel(StationTypeModel.valueOf(it.type), it.price, this.currency) },
)

val FuelStationModel.isGasStation: Boolean
    get() {
        // Diesel or gasoline makes it a gas station; any other station gets an electric icon.
        return this.types.any { it == StationTypeModel.DIESEL || it == StationTypeModel.GASOLINE }
    }

// Formatted price of the offered type with the lowest order, if any has a positive price
val FuelStationModel.priceText: String?
    get() = this.prices
        ?.filter { it.type in this.types && it.price > 0 }
        ?.minByOrNull { it.type.order }
        ?.let { GasStationRepository.twoDecimalFormat.format(it.price) }

fun FuelStationModel.toStationTypeIcon(): GasStationTypeIcon =
    when (isGasStation) {
        // A missing or zero price falls back to the icon without a price.
        true -> when (priceText.isNullOrEmpty()) {
            true -> GasStationTypeIcon.GAS_STATION_WITHOUT_PRICE
            else -> GasStationTypeIcon.GAS_STATION_WITH_PRICE
        }
        else -> when (priceText.isNullOrEmpty()) {
            true -> GasStationTypeIcon.ELECTRIC_STATION_WITHOUT_PRICE
            else -> GasStationTypeIcon.ELECTRIC_STATION_WITH_PRICE
        }
    }
