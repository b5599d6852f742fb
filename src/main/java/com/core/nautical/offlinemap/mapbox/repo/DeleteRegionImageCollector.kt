package com.core.nautical.offlinemap.mapbox.repo

import com.core.nautical.common.Result
import com.core.nautical.offlinemap.mapbox.repo.OfflineRegionRepository.OfflineRegionData
import kotlinx.coroutines.flow.FlowCollector

// Maps a successful delete to the region data; errors are passed through unchanged.
internal class DeleteRegionImageCollector(
    private val downstream: FlowCollector<Result<OfflineRegionData>>,
    private val regionData: OfflineRegionData,
) : FlowCollector<Result<Unit>> {

    /**
     * A successful delete carries no payload, so the region data given at construction replaces
     * Unit. Errors keep their original message.
     */
    override suspend fun emit(value: Result<Unit>) = downstream.emit(
        when (value) {
            is Result.Success -> Result.success(regionData)
            is Result.Error -> value
        })
}
