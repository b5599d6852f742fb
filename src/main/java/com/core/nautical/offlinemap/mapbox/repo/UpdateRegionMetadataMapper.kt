/*
 * Wraps the region from OfflineRegionData in a success result, so it can feed steps that take
 * Result<OfflineRegion>, such as updateMetadataLatest.
 */
package com.core.nautical.offlinemap.mapbox.repo

import com.core.nautical.common.Result
import com.core.nautical.offlinemap.mapbox.repo.OfflineRegionRepository.OfflineRegionData
import com.mapbox.maps.OfflineRegion

internal object UpdateRegionMetadataMapper : (OfflineRegionData) -> Result<OfflineRegion> {
    override fun invoke(data: OfflineRegionData) = Result.success(data.region)
}
