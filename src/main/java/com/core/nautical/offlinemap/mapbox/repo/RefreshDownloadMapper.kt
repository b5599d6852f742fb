/*
 * Starts the download for an existing region by its identifier and passes SuccessWithRegion as the
 * mapper, which turns the Unit value into the input data so the region carries on down the chain.
 */
package com.core.nautical.offlinemap.mapbox.repo

import com.core.nautical.common.Result
import com.core.nautical.common.mapResultWithDefaults
import com.core.nautical.offlinemap.mapbox.repo.OfflineRegionRepository.OfflineRegionData
import kotlinx.coroutines.flow.Flow

internal class RefreshDownloadMapper(
    private val repository: OfflineRegionRepository,
) : (OfflineRegionData) -> Flow<Result<OfflineRegionData>> {
    override fun invoke(data: OfflineRegionData): Flow<Result<OfflineRegionData>> =
        repository
            .startRegionDownload(data.region.identifier)
            .mapResultWithDefaults(
                mapper = SuccessWithRegion(data),
            )
}
