/*
 * Wraps retryRegionDownloadProducer in a channelFlow, giving a mapper whose flow emits
 * Result.success(Unit) once the region's invalidation reports back.
 */
package com.core.nautical.offlinemap.mapbox.repo

import com.core.nautical.common.Result
import com.core.nautical.offlinemap.mapbox.repo.OfflineRegionRepository.OfflineRegionData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

internal object RetryRegionDownloadMapper : (OfflineRegionData) -> Flow<Result<Unit>> {
    override fun invoke(data: OfflineRegionData): Flow<Result<Unit>> =
        channelFlow { retryRegionDownloadProducer(data) }
}
