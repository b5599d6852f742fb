/*
 * Maps each OfflineDetails to the image storage identifier in its region metadata and forwards
 * only that identifier, dropping the rest of the details.
 */
package com.core.nautical.offlinemap.mapbox

import com.core.nautical.offlinemap.mapbox.repo.OfflineMapDisplayImageRepository
import kotlinx.coroutines.flow.FlowCollector

internal class StorageIdentifierCollector(private val collector: FlowCollector<OfflineMapDisplayImageRepository.StorageIdentifier>) :
    FlowCollector<OfflineMapDetailsViewModel.OfflineDetails> {

    override suspend fun emit(value: OfflineMapDetailsViewModel.OfflineDetails) =
        collector.emit(value.data.imageStorage.id)
}

/**
 * These private aliases make value.data.imageStorage.id read data.metadata.imageIdentifier.
 */
private val com.core.nautical.offlinemap.mapbox.repo.OfflineRegionRepository.OfflineRegionData.imageStorage get() = metadata
private val com.core.nautical.offlinemap.mapbox.repo.OfflineRegionRepository.OfflineRegionMetadata.id get() = imageIdentifier
