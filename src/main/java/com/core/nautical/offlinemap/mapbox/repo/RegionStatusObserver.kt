/*
 * Listens for download status changes and errors on one offline region and forwards them to a
 * producer scope as RegionStatus results. Each event first rewrites the region's metadata as JSON.
 * The status is sent only from the callback of that metadata write, whatever the write reports.
 */
package com.core.nautical.offlinemap.mapbox.repo

import com.core.nautical.common.Result
import com.core.nautical.offlinemap.mapbox.repo.OfflineRegionRepository.OfflineRegionData
import com.core.nautical.offlinemap.mapbox.repo.OfflineRegionRepository.RegionStatus
import com.mapbox.maps.OfflineRegionError
import com.mapbox.maps.OfflineRegionObserver
import com.mapbox.maps.OfflineRegionStatus
import kotlinx.coroutines.channels.ProducerScope

// Persists the last error in the region metadata, then emits the new status.
internal class RegionStatusObserver(
    private val regionData: OfflineRegionData,
    private val repository: OfflineRegionRepository,
    private val producerScope: ProducerScope<Result<RegionStatus>>,
    private val identifier: Long,
) : OfflineRegionObserver {
    /**
     * A normal status clears lastStatusError, so a later one-off status read no longer reports an
     * old download error.
     */
    override fun statusChanged(status: OfflineRegionStatus) {
        regionData.region.setMetadata(
            repository.gson.toJson(regionData.metadata.copy(lastStatusError = null)).toByteArray(),
            { _ ->
                producerScope.trySend(Result.success(with(repository) { status.toRegionStatus(identifier) }))
            },
        )
    }

    /**
     * The error stored here later overrides the live status in a one-off status read.
     */
    override fun errorOccurred(error: OfflineRegionError) {
        regionData.region.setMetadata(
            repository.gson.toJson(regionData.metadata.copy(lastStatusError = with(repository) { error.toErrorData() }))
                .toByteArray(),
            { _ ->
                producerScope.trySend(Result.success(RegionStatus.DownloadError(identifier, with(repository) { error.toErrorData() })))
            },
        )
    }
}
