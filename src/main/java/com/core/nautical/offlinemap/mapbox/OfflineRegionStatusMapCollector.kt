/*
 * Tags each region status result with the details it was built with and passes the pair on.
 */
package com.core.nautical.offlinemap.mapbox

import com.core.nautical.common.Result
import com.core.nautical.offlinemap.mapbox.repo.OfflineRegionRepository
import kotlinx.coroutines.flow.FlowCollector

internal class OfflineRegionStatusMapCollector(
    private val collector: FlowCollector<Pair<OfflineMapDetailsViewModel.OfflineDetails, Result<OfflineRegionRepository.RegionStatus>>>,
    private val details: OfflineMapDetailsViewModel.OfflineDetails
) : FlowCollector<Result<OfflineRegionRepository.RegionStatus>> {

    /**
     * Success and error results pass through unchanged, so whoever receives the pair must handle
     * both cases.
     */
    override suspend fun emit(value: Result<OfflineRegionRepository.RegionStatus>) = collector.emit(details to value)
}
