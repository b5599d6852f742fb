/*
 * Passes a price update straight to GasStationRepository and returns its Flow of Result, with no
 * checks or mapping of its own.
 */
package com.core.nautical.gasstation.update

import com.core.nautical.common.Result
import com.core.nautical.gasstation.repo.GasStationRepository

import kotlinx.coroutines.flow.Flow as Flow2

class UpdateGasStationPriceUseCase (
    private val repo: GasStationRepository
) {

    fun updateGasStation(params: GasStationRepository.UpdatePrice): Flow2<Result<Unit>> {
        return repo.updateGasStation(params)
    }
}
