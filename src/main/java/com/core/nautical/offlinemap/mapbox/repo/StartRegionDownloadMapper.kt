/*
 * Sets the given region's download state to active and reports success at once, without waiting
 * for any download progress.
 */
package com.core.nautical.offlinemap.mapbox.repo

import com.core.nautical.common.Result
import com.core.nautical.offlinemap.mapbox.repo.OfflineRegionRepository.OfflineRegionData
import com.mapbox.maps.OfflineRegionDownloadState

internal object StartRegionDownloadMapper : (OfflineRegionData) -> Result<Unit> {
    override fun invoke(data: OfflineRegionData): Result<Unit> {
        data.region.setOfflineRegionDownloadState(OfflineRegionDownloadState.ACTIVE)
        return Result.success(Unit)
    }
}
