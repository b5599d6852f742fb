/*
 * Wraps the gas-station repository flow so callers can take the whole station list or a single
 * station by id. getStation maps each repository emission: a success becomes the matching station
 * or a failure, and an error keeps its message and throwable.
 */
package com.core.nautical.gasstation

import com.core.nautical.common.Result
import com.core.nautical.gasstation.repo.FuelPriceModel
import com.core.nautical.gasstation.repo.FuelStationModel
import com.core.nautical.gasstation.repo.GasStationRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import com.core.nautical.common.getOrNull

class GetGasStationsUseCase(
    private val repo: GasStationRepository
) {
    fun getStation(id: Int, params: GasStationRepository.Params): Flow<Result<FuelStationModel>> {
        return repo.getGasStations(params)
            .map { stations ->
                when (stations) {
                    is Result.Success -> {
                        // If ids repeat, the first match wins. If nothing matches, a successful
                        // list becomes a failure that names the id.
                        stations.value.firstOrNull { it.id == id }
                            ?.let { Result.success(it) }
                            ?: Result.failure("Cannot find gas station with id: $id", null)
                    }
                    is Result.Error -> Result.failure(stations.message, stations.throwable)
                }
            }
    }

    /**
     * Uses cached params and drops any emission whose getOrNull gives null.
     */
    fun observeStation(id: Int) = getStation(id, GasStationRepository.Params.Cached).mapNotNull { it.getOrNull() }

    fun getStations(params: GasStationRepository.Params): Flow<Result<List<FuelStationModel>>> {
        return repo.getGasStations(params)
    }
}

fun FuelStationModel.toFilteredPrices(): List<FuelPriceModel> {
    // Null prices give an empty list. For example, prices [A 0.0, B 1.5] with types [A, B] keep
    // only B, then sort by type order.
    return this.prices?.filter { it.type in this.types && it.price > 0 }?.sortedWith(
        compareBy { fuelPrice -> fuelPrice.type.order }
    ) ?: listOf()
}
