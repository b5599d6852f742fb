/*
 * Emits the outcome of attaching metadata to a created region into the current flow. A successful
 * region result switches to a channelFlow that writes the metadata and emits one
 * OfflineRegionData. A failed one is logged and re-emitted as a single error with the same message
 * and throwable.
 */
package com.core.nautical.offlinemap.mapbox.repo

import com.core.nautical.common.Result
import com.core.nautical.offlinemap.mapbox.repo.OfflineRegionRepository.OfflineRegionData
import com.core.nautical.offlinemap.mapbox.repo.OfflineRegionRepository.OfflineRegionMetadata
import com.mapbox.maps.OfflineRegion
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import app.util.log

internal suspend fun FlowCollector<Result<OfflineRegionData>>.updateMetadataLatest(
    regionResult: Result<OfflineRegion>,
    repository: OfflineRegionRepository,
    metadata: OfflineRegionMetadata,
) = emitAll(
    when (regionResult) {
        is Result.Success ->
            channelFlow<Result<OfflineRegionData>> { updateMetadataProducer(regionResult, repository, metadata) }

        is Result.Error -> {
            log(OfflineRegionRepository.TAG, "Failed to create Offline Region.")
            flowOf(Result.Error(regionResult.message, regionResult.throwable))
        }
    },
)
