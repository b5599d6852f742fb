/*
 * Exposes a flow of OfflineDetails as a flow of image storage identifiers, one per details value.
 */
package com.core.nautical.offlinemap.mapbox

import com.core.nautical.offlinemap.mapbox.repo.OfflineMapDisplayImageRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StorageIdentifierFlow(private val source: Flow<OfflineMapDetailsViewModel.OfflineDetails>) :
    Flow<OfflineMapDisplayImageRepository.StorageIdentifier> {

    override suspend fun collect(collector: FlowCollector<OfflineMapDisplayImageRepository.StorageIdentifier>) {
        // Nothing is cached; each collection collects the source again through a new
        // StorageIdentifierCollector.
        source.collect(StorageIdentifierCollector(collector))
    }
}
