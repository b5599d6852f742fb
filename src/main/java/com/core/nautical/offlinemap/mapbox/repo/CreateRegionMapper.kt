/*
 * Adapts region creation into a mapper from OfflineRegionData to a flow of results, so it can sit
 * in a chain of such steps. Each call asks the repository to create a region from the definition,
 * tile version and metadata given at construction.
 */
package com.core.nautical.offlinemap.mapbox.repo

import com.core.nautical.common.Result
import com.core.nautical.offlinemap.mapbox.repo.OfflineRegionRepository.CreateRegion
import com.core.nautical.offlinemap.mapbox.repo.OfflineRegionRepository.OfflineRegionData
import com.core.nautical.offlinemap.mapbox.repo.OfflineRegionRepository.OfflineRegionMetadata
import com.mapbox.maps.OfflineRegionGeometryDefinition
import kotlinx.coroutines.flow.Flow

internal class CreateRegionMapper(
    private val repository: OfflineRegionRepository,
    private val definition: OfflineRegionGeometryDefinition,
    private val tileVersion: String,
    private val metadata: OfflineRegionMetadata,
) : (OfflineRegionData) -> Flow<Result<OfflineRegionData>> {
    /**
     * Returns the repository's flow as is, so its results and completion pass through unchanged.
     */
    override fun invoke(it: OfflineRegionData): Flow<Result<OfflineRegionData>> =
        repository.createRegion(
            CreateRegion(
                definition = definition,
                tileVersion = tileVersion,
                metadata = metadata,
            ),
        )
}
