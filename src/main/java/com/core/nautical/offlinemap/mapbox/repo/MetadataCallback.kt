/*
 * Receives the outcome of writing metadata to an offline region, forwards it into a producer
 * channel as one result, then closes the channel, which ends the flow that channel feeds. A
 * success becomes OfflineRegionData pairing the region with the metadata just written, and a
 * failure keeps its message and throwable.
 */
package com.core.nautical.offlinemap.mapbox.repo

import com.core.nautical.common.Result
import com.core.nautical.offlinemap.mapbox.repo.OfflineRegionRepository.OfflineRegionData
import com.core.nautical.offlinemap.mapbox.repo.OfflineRegionRepository.OfflineRegionMetadata
import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.None
import com.mapbox.maps.AsyncOperationResultCallback
import com.mapbox.maps.OfflineRegion
import expected.toResult
import kotlinx.coroutines.channels.ProducerScope
import app.util.log

internal class MetadataCallback(
    private val region: Result<OfflineRegion>,
    private val channel: ProducerScope<Result<OfflineRegionData>>,
    private val metadata: OfflineRegionMetadata,
) : AsyncOperationResultCallback {
    /**
     * Runs once when the metadata write finishes. The region must already be a Result.Success,
     * since both the log line and the success branch cast it to read its value.
     */
    override fun run(result: Expected<String, None>) {
        log(
            OfflineRegionRepository.TAG,
            "Added metadata for Region$ ${(region as Result.Success).value.identifier}, result: $result",
        )
        val convertedResult = result.toResult()
        when (convertedResult) {
            is Result.Success ->
                channel.trySend(
                    Result.Success(
                        OfflineRegionData(
                            region = region.value,
                            metadata = metadata,
                        ),
                    ),
                )

            is Result.Error ->
                channel.trySend(
                    Result.Error(
                        convertedResult.message,
                        convertedResult.throwable,
                    ),
                )
        }
        channel.close()
    }
}
