/*
 * Serializes the metadata to JSON with the repository's Gson, encodes it as bytes and writes it to
 * the region. MetadataCallback later sends the single result and closes this producer.
 */
package com.core.nautical.offlinemap.mapbox.repo

import com.core.nautical.common.Result
import com.core.nautical.offlinemap.mapbox.repo.OfflineRegionRepository.OfflineRegionData
import com.core.nautical.offlinemap.mapbox.repo.OfflineRegionRepository.OfflineRegionMetadata
import com.mapbox.maps.OfflineRegion
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<Result<OfflineRegionData>>.updateMetadataProducer(
    regionResult: Result<OfflineRegion>,
    repository: OfflineRegionRepository,
    metadata: OfflineRegionMetadata,
) {
    (regionResult as Result.Success).value.setMetadata(
        repository.gson.toJson(metadata).encodeToByteArray(),
        MetadataCallback(regionResult, this, metadata),
    )
    // Holds the producer open until MetadataCallback closes it.
    awaitClose { }
}
