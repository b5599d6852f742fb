package com.core.nautical.offlinemap.mapbox

import android.graphics.Bitmap
import com.core.nautical.offlinemap.mapbox.repo.OfflineMapDisplayImageRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Forwards the stored display image for the given identifier, or null when it could not be loaded.
internal suspend fun OfflineMapDetailsViewModel.flatMapStorageImage(
    collector: FlowCollector<Bitmap?>,
    identifier: OfflineMapDisplayImageRepository.StorageIdentifier
) {
    // Suspends until the image stream completes. Each load result becomes one bitmap, or null when
    // it holds no value.
    collector.emitAll(ImageBitmapFlow(imageUseCase.getSnapshotBitmap(identifier)))
}
