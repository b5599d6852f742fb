/*
 * Wraps the asynchronous offline-region creation call so that a producer scope receives one
 * result. The callback sends the outcome converted by toResult and then closes the channel.
 */
package com.core.nautical.offlinemap.mapbox.repo

import com.core.nautical.common.Result
import com.core.nautical.offlinemap.mapbox.repo.OfflineRegionRepository.CreateRegion
import com.mapbox.bindgen.Expected
import com.mapbox.maps.OfflineRegion
import expected.toResult
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import logging.Logger

// Creates the offline region and emits the single creation result before closing.
internal class CreateRegionFlowBlock(
    private val createRegion: CreateRegion,
    private val repository: OfflineRegionRepository,
) : suspend (ProducerScope<Result<OfflineRegion>>) -> Unit {

    override suspend fun invoke(producerScope: ProducerScope<Result<OfflineRegion>>) {
        Logger.debug(OfflineRegionRepository.TAG, "Creating Region with options: ${createRegion.definition}")

        repository.manager.createOfflineRegion(createRegion.definition) { expected: Expected<String, OfflineRegion> ->

            Logger.debug(OfflineRegionRepository.TAG, "Received Create Offline Region response, error: ${expected.isError}.")

            producerScope.trySend(expected.toResult())

            // Closing right after the single send ends the flow after one element and lets the
            // awaitClose below return.
            producerScope.close()
        }
        // Keeps the block suspended until the callback closes the channel, so the later send still
        // has an open channel to go into.
        producerScope.awaitClose()
    }
}
