/*
 * Exposes the repository's brand list and resolves a brand name to the repository's detail flow
 * for that brand. getBrandByName looks up the entry whose name matches and switches to getBrand
 * for its id. A name with no match yields a single error, and an error from the list is passed on.
 */
package com.core.nautical.drararo.usecase

import app.boat.brand.BrandItemEntity
import app.boat.brand.BrandListEntity
import com.core.nautical.drararo.repository.BoatBrandRepository
import com.core.nautical.common.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf

class GetBrandModelsUseCase(
    private val boatBrandRepository: BoatBrandRepository
) {

    fun getBrandModels(): Flow<Result<List<BrandListEntity>>> = boatBrandRepository.getBrandList2()

    fun getBrandByName(name: String): Flow<Result<BrandItemEntity>> {
        // With flatMapMerge, each new list emission starts another lookup, and its results can
        // interleave with those of lookups still running.
        return boatBrandRepository.getBrandList2().flatMapMerge { brandListResult ->
            when (brandListResult) {
                is Result.Success -> {
                    // The match is exact and case-sensitive, and the first entry with that name
                    // wins.
                    val brandId = brandListResult.value.find { it.name == name }?.id
                    if (brandId != null) {
                        boatBrandRepository.getBrand(brandId)
                    } else {
                        flowOf(Result.error("Failed to match name of Brand", null))
                    }
                }

                is Result.Error -> {
                    flowOf(brandListResult)
                }
            }
        }

    }

}
