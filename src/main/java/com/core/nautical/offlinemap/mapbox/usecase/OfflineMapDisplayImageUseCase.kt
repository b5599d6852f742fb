/*
 * Captures a map snapshot and stores its bitmap through the image repository, pairing the stored
 * file's identifier with the snapshot's coordinate bounds. saveSnapshot writes to the repository
 * only after a successful snapshot. A failure at either step comes out as Result.Error in the same
 * flow. Loading and deleting a saved image go straight to the repository by identifier.
 */
package com.core.nautical.offlinemap.mapbox.usecase

import android.graphics.Bitmap
import com.core.nautical.common.Result
import com.core.nautical.offlinemap.mapbox.repo.OfflineMapDisplayImageRepository
import com.mapbox.maps.CoordinateBounds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class OfflineMapDisplayImageUseCase(
    private val repo: OfflineMapDisplayImageRepository,
    private val saveMapBitMapUseCase: GetMapBitmapUseCase,
) {
    /**
     * Keeping the bounds next to the identifier lets a caller load the image with
     * getSnapshotBitmap and place it on the map without taking another snapshot.
     */
    data class SavedSnapshot(
        val bounds: CoordinateBounds,
        // Use the StorageIdentifier type from the repository
        val fileIdentifier: OfflineMapDisplayImageRepository.StorageIdentifier
    )

    fun saveSnapshot(): Flow<Result<SavedSnapshot>> {
        /**
         * flatMapMerge collects the inner store flows concurrently, so if getSnapshot emits more
         * than once, the saved results may arrive out of order; a snapshot error is re-emitted
         * once through flowOf.
         */
        return saveMapBitMapUseCase.getSnapshot()
            .flatMapMerge { snapshotResult ->
                when (snapshotResult) {
                    is Result.Success -> {
                        // Pass the bitmap to the repository, receive StorageIdentifier
                        repo.store(OfflineMapDisplayImageRepository.newIdentifier(), snapshotResult.value.bitmap)
                            .map { fileResult ->
                                when (fileResult) {
                                    is Result.Success -> {
                                        // Bounds come from the outer snapshot result captured by
                                        // this lambda, while a store failure is rebuilt as a new
                                        // Result.Error that keeps its message and throwable.
                                        Result.Success(
                                            SavedSnapshot(
                                                bounds = snapshotResult.value.bounds,
                                                fileIdentifier = fileResult.value
                                            )
                                        )
                                    }
                                    is Result.Error -> Result.Error(fileResult.message, fileResult.throwable)
                                }
                            }
                    }
                    is Result.Error -> flowOf(snapshotResult)
                }
            }
    }

    fun getSnapshotBitmap(identifier: OfflineMapDisplayImageRepository.StorageIdentifier): Flow<Result<Bitmap>> {
        return repo.get(identifier)
    }

    fun delete(identifier: OfflineMapDisplayImageRepository.StorageIdentifier): Flow<Result<Unit>> {
        return repo.delete(identifier)
    }
}
