/*
 * Wraps a flow of region status results so each result arrives paired with one fixed
 * OfflineDetails value, letting a single downstream collector see which details a status belongs
 * to.
 */
package com.core.nautical.offlinemap.mapbox

import com.core.nautical.common.Result
import com.core.nautical.offlinemap.mapbox.repo.OfflineRegionRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OfflineRegionStatusFlow(
    private val source: Flow<Result<OfflineRegionRepository.RegionStatus>>,
    private val details: OfflineMapDetailsViewModel.OfflineDetails
) : Flow<Pair<OfflineMapDetailsViewModel.OfflineDetails, Result<OfflineRegionRepository.RegionStatus>>> {

    override suspend fun collect(
        collector: FlowCollector<Pair<OfflineMapDetailsViewModel.OfflineDetails, Result<OfflineRegionRepository.RegionStatus>>>
    ) {
        // Each collect call collects the source again, and the same details instance is attached
        // to every forwarded item.
        source.collect(OfflineRegionStatusMapCollector(collector, details))
    }
}
