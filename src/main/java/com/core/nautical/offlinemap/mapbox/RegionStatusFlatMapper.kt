package com.core.nautical.offlinemap.mapbox

import com.core.nautical.common.Result
import com.core.nautical.offlinemap.mapbox.repo.OfflineRegionRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Forwards the status updates of the region in the given details, each paired with those details.
internal suspend fun OfflineMapDetailsViewModel.flatMapRegionStatus(
    collector: FlowCollector<Pair<OfflineMapDetailsViewModel.OfflineDetails, Result<OfflineRegionRepository.RegionStatus>>>,
    details: OfflineMapDetailsViewModel.OfflineDetails
) {
    // Suspends until the region's status stream completes. Each update carries these details, so
    // the collector knows which region it came from.
    collector.emitAll(
        OfflineRegionStatusFlow(
            useCase.getRegionStatus(details.data.region.identifier),
            details
        )
    )
}
