/*
 * Pauses a region's download by setting its download state to INACTIVE, and reports success
 * without checking any outcome.
 */
package com.core.nautical.offlinemap.mapbox.repo

import com.core.nautical.common.Result
import com.core.nautical.offlinemap.mapbox.repo.OfflineRegionRepository.OfflineRegionData
import com.mapbox.maps.OfflineRegionDownloadState

internal object PauseRegionDownload : (OfflineRegionData) -> Result<Unit> {
    override fun invoke(data: OfflineRegionData): Result<Unit> {
        data.region.setOfflineRegionDownloadState(OfflineRegionDownloadState.INACTIVE)
        return Result.Success(Unit)
    }
}
