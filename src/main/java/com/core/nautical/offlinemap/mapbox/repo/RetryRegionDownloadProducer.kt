/*
 * Restarts a region's download by making it inactive, invalidating it, and setting it active again
 * inside the invalidate callback.
 */
package com.core.nautical.offlinemap.mapbox.repo

import com.core.nautical.common.Result
import com.core.nautical.offlinemap.mapbox.repo.OfflineRegionRepository.OfflineRegionData
import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.None
import com.mapbox.maps.OfflineRegionDownloadState
import expected.toResult
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<Result<Unit>>.retryRegionDownloadProducer(data: OfflineRegionData) {
    data.region.setOfflineRegionDownloadState(OfflineRegionDownloadState.INACTIVE)
    data.region.invalidate { expected: Expected<String, None> ->
        expected.toResult()
        data.region.setOfflineRegionDownloadState(OfflineRegionDownloadState.ACTIVE)
        trySend(Result.success(Unit))
    }
    // Suspends until the channel is closed or the collector cancels, so the callback can still
    // send.
    awaitClose { }
}
