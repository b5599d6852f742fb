package com.core.nautical.offlinemap.mapbox.repo

import com.core.nautical.common.Result
import com.core.nautical.offlinemap.mapbox.repo.OfflineRegionRepository.DetachedRegionObserver
import com.core.nautical.offlinemap.mapbox.repo.OfflineRegionRepository.OfflineRegionData
import com.core.nautical.offlinemap.mapbox.repo.OfflineRegionRepository.RegionStatus
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

// Emits the current status first, then every update reported by the region observer.
internal class RegionStatusUpdatesFlowBlock(
    private val status: RegionStatus,
    private val regionData: OfflineRegionData,
    private val repository: OfflineRegionRepository,
    private val identifier: Long,
) : suspend (ProducerScope<Result<RegionStatus>>) -> Unit {
    override suspend fun invoke(producerScope: ProducerScope<Result<RegionStatus>>) {
        // The known status is sent before the observer is attached, so collectors get an initial
        // value even if no update arrives.
        producerScope.trySend(Result.success(status))

        regionData.region.setOfflineRegionObserver(
            RegionStatusObserver(
                regionData,
                repository,
                producerScope,
                identifier
            )
        )
        // The flow never completes by itself; it stays open until the collector cancels, and then
        // the region observer is replaced by one that does nothing.
        producerScope.awaitClose {
            regionData.region.setOfflineRegionObserver(DetachedRegionObserver)
        }
    }
}
