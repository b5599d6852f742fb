/*
 * Serves fuel station lists either from a single-value cache or from a remote service, and turns
 * stored entities into display models. getGasStations passes each cached value through
 * rejectIfTooOld with the max age from Params. A hit maps the cached list. A miss fetches from the
 * service, stores the raw list, then maps it. Both paths emit Result values, with mapping
 * exceptions turned into Result.Error. The extensions below decide whether a station sells diesel
 * or gasoline, build its price string and choose one of four icons from those two answers.
 */
package com.core.nautical.gasstation.repo

import app.result.CacheResult as CachedResult
import app.cache.SingleValueCache
import app.cache.rejectIfTooOld
import com.core.nautical.common.Result
import com.core.nautical.gasstation.model.FuelStationEntity
import com.core.nautical.utils.mapRetrofitErrorToResult
import logging.Logger
import java.text.DecimalFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow

class GasStationRepository(
    internal val localStorage: SingleValueCache<List<FuelStationEntity>>,
    private val serviceGenerator: GasStationService
) {
    /**
     * Max age in milliseconds given to rejectIfTooOld: Retrieve passes 1000, Cached passes 15 × 60
     * × 1000 = 900000.
     */
    sealed class Params(val maxAge: Long) {
        object Retrieve : Params(MAX_AGE_FRESH)
        object Cached : Params(MAX_AGE_LOCAL_CACHE)
    }
    data class UpdatePrice(val id: Int, val dieselPrice: Double?, val gasolinePrice: Double?, val electricityPrice: Double?, val updatedBy: String?)
    /**
     * Lazy, so createService runs once, at the first request rather than at construction.
     */
    private val service: IGasStations by lazy { serviceGenerator.createService() }
    companion object {
        private val TAG = GasStationRepository::class.java.simpleName
        private const val MAX_AGE_LOCAL_CACHE = 15 * 60 * 1000L // 15 Mins
        private const val MAX_AGE_FRESH = 1000L // 1 Second
        /**
         * The pattern always prints two decimals and at least one integer digit, e.g. 1.5 becomes
         * "1.50" and 0.456 becomes "0.46".
         */
        val twoDecimalFormat = DecimalFormat("0.00")
    }
    internal fun currentTime() = System.currentTimeMillis()
    /**
     * flatMapMerge starts an inner flow for every value emitted by localStorage.get(), so every
     * miss it reports leads to its own service call.
     */
    fun getGasStations(params: Params): Flow<Result<List<FuelStationModel>>> =
            localStorage.get()
                .map { it.rejectIfTooOld(currentTime(), params.maxAge) }
                .flatMapMerge { cached ->
                    when (cached) {
                        is CachedResult.Hit -> {
                            Logger.info(TAG, "Reusing cached Gas Stations data.")
                            flowOf(cached.value)
                                .map { Result.success(it.map(FuelStationEntity::toFuelStationModel)) }
                                .catch { emit(Result.Error("Failed to map Gas Stations: ${it.message}", it)) }
                        }
                        is CachedResult.Miss -> {
                            Logger.info(TAG, "Requesting fresh Gas Stations data.")
                            service.getGasStations()
                                .map {
                                    // The raw list is stored before mapping, so it stays cached
                                    // even if mapping then throws.
                                    localStorage.store(it)
                                    val mappedPorts = it.mapNotNull(FuelStationEntity::toFuelStationModel)
                                    Result.success(mappedPorts)
                                }
                                .mapRetrofitErrorToResult()
                                .asFlow()
                                .catch {
                                    emit(Result.Error("Failed to map Gas Stations: ${it.message}", it))
                                }
                                .flowOn(Dispatchers.IO)
                        }
                    }
                }
    fun updateGasStation(params: UpdatePrice): Flow<Result<Unit>> =
        service.updateGasStation(params.id, params.gasolinePrice, params.dieselPrice, params.electricityPrice, params.updatedBy)
            .map { Result.success(Unit) }
            .mapRetrofitErrorToResult()
            .asFlow()
            .flowOn(Dispatchers.IO)
}

/**
 * StationTypeModel.valueOf throws IllegalArgumentException unless each type string exactly matches
 * a constant name. Every price takes the station's currency.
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
        // Stations with neither DIESEL nor GASOLINE fall into the electric branch of
        // toStationTypeIcon.
        return this.types.any { it == StationTypeModel.DIESEL || it == StationTypeModel.GASOLINE }
    }

// Formatted price of the offered type with the lowest order, if any has a positive price
val FuelStationModel.priceText: String?
    get() = this.prices
        ?.filter { it.type in this.types && it.price > 0 }
        ?.minByOrNull { it.type.order }
        ?.let { GasStationRepository.twoDecimalFormat.format(it.price) }

/**
 * Example: types [DIESEL] with only a diesel price of 0 give a null priceText, so
 * GAS_STATION_WITHOUT_PRICE. A station without diesel or gasoline that has a positive price for
 * one of its types gives ELECTRIC_STATION_WITH_PRICE.
 */
fun FuelStationModel.toStationTypeIcon(): GasStationTypeIcon =
    when (isGasStation) {
        true -> when (priceText.isNullOrEmpty()) {
            true -> GasStationTypeIcon.GAS_STATION_WITHOUT_PRICE
            else -> GasStationTypeIcon.GAS_STATION_WITH_PRICE
        }
        else -> when (priceText.isNullOrEmpty()) {
            true -> GasStationTypeIcon.ELECTRIC_STATION_WITHOUT_PRICE
            else -> GasStationTypeIcon.ELECTRIC_STATION_WITH_PRICE
        }
    }
