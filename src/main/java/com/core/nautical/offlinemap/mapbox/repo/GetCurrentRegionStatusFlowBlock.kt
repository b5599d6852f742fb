/*
 * Reads an offline region's current status once and delivers it to a producer scope as a single
 * result paired with the region data. The invoke method asks the region for its status and stays
 * suspended until the status callback has sent one result and closed the channel. On success the
 * reported status is converted through the repository, unless the metadata holds an error. A
 * failed lookup becomes an error result.
 */
package com.core.nautical.offlinemap.mapbox.repo

import com.core.nautical.common.Result
import com.core.nautical.offlinemap.mapbox.repo.OfflineRegionRepository.ErrorData
import com.core.nautical.offlinemap.mapbox.repo.OfflineRegionRepository.OfflineRegionData
import com.core.nautical.offlinemap.mapbox.repo.OfflineRegionRepository.RegionStatus
import com.mapbox.bindgen.Expected
import com.mapbox.maps.OfflineRegionStatus
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import logging.Logger

internal class GetCurrentRegionStatusFlowBlock(
    private val regionData: OfflineRegionData,
    private val repository: OfflineRegionRepository,
) : suspend (ProducerScope<Result<Pair<RegionStatus, OfflineRegionData>>>) -> Unit {
    override suspend fun invoke(producerScope: ProducerScope<Result<Pair<RegionStatus, OfflineRegionData>>>) {
        val offlineRegion = regionData.region
        offlineRegion.getStatus { expected: Expected<String, OfflineRegionStatus> ->
            handleStatusResponse(regionData, repository, producerScope, expected)
        }
        // Suspends until handleStatusResponse closes the channel, so the flow ends after its one
        // element.
        producerScope.awaitClose()
    }

    // A stored download error from the metadata takes precedence over the reported status.
    private fun handleStatusResponse(
        regionData: OfflineRegionData,
        repository: OfflineRegionRepository,
        producerScope: ProducerScope<Result<Pair<RegionStatus, OfflineRegionData>>>,
        expected: Expected<String, OfflineRegionStatus>,
    ) {
        val regionId = regionData.region.identifier

        // The value is null when the lookup failed, and that sends control to the error branch
        // below.
        val statusResponse: OfflineRegionStatus? = expected.value

        if (statusResponse != null) {
            Logger.debug(
                tag = OfflineRegionRepository.TAG,
                message = "Region $regionId current status: ${with(repository) { statusResponse.toRegionStatus(regionId) }}"
            )
            when (val error: ErrorData? = regionData.metadata.lastStatusError) {
                // With no stored error, the live status is converted again here, because the copy
                // built for the log message above is not reused.
                null -> producerScope.trySend(
                    Result.Success(
                        Pair(
                            with(repository) { statusResponse.toRegionStatus(regionId) },
                            regionData
                        )
                    )
                )

                else -> producerScope.trySend(
                    Result.success(Pair(RegionStatus.DownloadError(regionId, error), regionData))
                )
            }
        } else {
            Logger.error(
                tag = OfflineRegionRepository.TAG,
                message = "Region $regionId current status returned error: ${expected.error}"
            )
            producerScope.trySend(Result.Error("Error: ${expected.error}", null))
        }

        // The channel is closed on both branches, so the flow always ends after its one result.
        producerScope.close()
    }
}
