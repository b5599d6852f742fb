/*
 * Purges a region's stored data and sends one result to the channel, then closes it: the given
 * data on success, or the error's message and throwable on failure.
 */
package com.core.nautical.offlinemap.mapbox.repo

import com.core.nautical.common.Result
import com.core.nautical.offlinemap.mapbox.repo.OfflineRegionRepository.OfflineRegionData
import expected.toResult
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<Result<OfflineRegionData>>.purgeRegionProducer(data: OfflineRegionData) {
    data.region.purge { expected ->
        val result = expected.toResult()
        when (result) {
            is Result.Success -> trySend(Result.success(data))
            is Result.Error -> trySend(Result.failure(message = result.message, throwable = result.throwable))
        }
        close()
    }
    // Without this suspension the flow could finish before the purge callback sends its result.
    awaitClose { }
}
