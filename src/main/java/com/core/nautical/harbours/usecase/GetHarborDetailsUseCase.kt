/*
 * Passes harbor details from HarborsRepository on as a Flow of Result, forwarding the id and force
 * flag unchanged.
 */
package com.core.nautical.harbours.usecase

import com.core.nautical.common.Result
import com.core.nautical.harbours.repository.HarborDetailsModel
import com.core.nautical.harbours.repository.HarborsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetHarborDetailsUseCase(private val repository: HarborsRepository) {

    fun getHarbourDetails(id: Int, force: Boolean): Flow<Result<HarborDetailsModel>> {

        return repository.getHarbourDetails(id, force).map { result ->
            when (result) {
                is Result.Success -> {
                    // The value is rewrapped through Result.success, while errors are emitted as
                    // the same object.
                    Result.success(result.value)
                }
                is Result.Error -> result
            }
        }

    }

}
