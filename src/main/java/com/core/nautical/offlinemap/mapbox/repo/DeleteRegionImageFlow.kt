/*
 * Turns a flow of delete outcomes into region-data results by collecting upstream through
 * DeleteRegionImageCollector, which swaps each success for the given regionData and passes errors
 * through.
 */
package com.core.nautical.offlinemap.mapbox.repo

import com.core.nautical.common.Result
import com.core.nautical.offlinemap.mapbox.repo.OfflineRegionRepository.OfflineRegionData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DeleteRegionImageFlow(
    private val upstream: Flow<Result<Unit>>,
    private val regionData: OfflineRegionData,
) : Flow<Result<OfflineRegionData>> {

    override suspend fun collect(collector: FlowCollector<Result<OfflineRegionData>>) =
        upstream.collect(DeleteRegionImageCollector(collector, regionData))
}
