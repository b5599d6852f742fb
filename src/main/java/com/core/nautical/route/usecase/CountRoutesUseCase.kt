/*
 * Derives a route count from GetRoutesUseCase: each emitted route list becomes a success holding
 * its size, and each error result is passed on unchanged.
 */
package com.core.nautical.route.usecase

import com.core.nautical.common.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class CountRoutesUseCase(private val useCase: GetRoutesUseCase) {
    fun count(): Flow<Result<Int>> {
        return useCase.getAllRoutes().map { result ->
            when (result) {
                is Result.Success -> Result.success(result.value.size)
                is Result.Error -> result
            }
        }
    }
}
