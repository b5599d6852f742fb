/*
 * Saves, reads and deletes map display bitmaps in a key-value cache keyed by a parcelable
 * identifier. Storing turns the cache's write result into the identifier on success and passes
 * errors through; identifiers come from random UUIDs.
 */
package com.core.nautical.offlinemap.mapbox.repo

import android.graphics.Bitmap
import android.os.Parcelable
import app.cache.KeyValueCache
import com.core.nautical.common.Result
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.parcelize.Parcelize
import app.cache.toResult

class OfflineMapDisplayImageRepository(
    private val localStorage: KeyValueCache<StorageIdentifier, Bitmap>,
) {
    fun delete(identifier: StorageIdentifier) = localStorage.remove(identifier)

    fun get(identifier: StorageIdentifier) = localStorage.get(identifier).map { it.toResult() }

    // On success the stored bitmap is reported by its identifier.
    fun store(identifier: StorageIdentifier, bitmap: Bitmap): Flow<Result<StorageIdentifier>> {
        // Each write result becomes a one-item flow, so an error reaches the caller unchanged and
        // never carries the identifier.
        return localStorage.put(identifier, bitmap).flatMapMerge { result ->
            when (result) {
                is Result.Success -> flowOf(Result.success(identifier))
                is Result.Error -> flowOf(result)
            }
        }
    }

    @Parcelize
    data class StorageIdentifier(val id: String) : Parcelable {
        /**
         * For id "abc" this returns "map-abc.jpg".
         */
        fun fileName() = "map-$id.jpg"
    }

    companion object {
        fun newIdentifier(): StorageIdentifier {
            // Each call makes a new random UUID string.
            return StorageIdentifier(id = UUID.randomUUID().toString())
        }
    }
}
