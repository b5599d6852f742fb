/*
 * Keeps map bitmaps as files in an "offline" subdirectory of the given directory, one file per
 * StorageIdentifier, named by its fileName(). get, put and remove each return a cold flow that
 * does its file work on the IO dispatcher and emits one result. put goes through writeBitmap,
 * which first creates the file and its parent directories and then writes a resized, compressed
 * copy of the bitmap.
 */
package com.core.nautical.offlinemap.mapbox.storage

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.result.CacheResult
import app.cache.KeyValueCache
import com.core.nautical.common.Result
import com.core.nautical.offlinemap.mapbox.repo.OfflineMapDisplayImageRepository.StorageIdentifier
import com.core.nautical.userdata.firebase.resizeBitmap
import dispatchers.IoDispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.io.File

/**
 * A [OfflineMapLocalStorage] is used to store offline map bitmaps to a local storage.
 */
class OfflineMapLocalStorage(filesDir: File) : KeyValueCache<StorageIdentifier, Bitmap>() {
    private val offlineDir = filesDir.resolve("offline")

    override fun get(key: StorageIdentifier): Flow<CacheResult<Bitmap>> = flow {
        val file = offlineDir.resolve(key.fileName())
        // A missing file fails canRead, and isFile rejects a directory with the same name, so both
        // cases emit an error instead of trying to decode.
        if (!file.canRead() || !file.isFile) {
            emit(CacheResult.error("No existing file for filename: ${key.fileName()}", null))
            return@flow
        }

        // decodeFile gives null for content it cannot decode, which is reported as an error rather
        // than thrown.
        val bitmap: Bitmap? = BitmapFactory.decodeFile(file.absolutePath)
        if (bitmap == null) {
            emit(CacheResult.error("Failed to decode file to bitmap: ${key.fileName()}", null))
        } else {
            // The file's last-modified time, in milliseconds since the epoch, goes out with the
            // bitmap.
            emit(CacheResult.success(bitmap, file.lastModified()))
        }
    }.flowOn(IoDispatchers.io())

    override fun put(key: StorageIdentifier, model: Bitmap): Flow<Result<Unit>> = flow {
        val file = offlineDir.resolve(key.fileName())
        writeBitmap(file, model)
        if (file.exists() && file.canRead()) {
            emit(Result.Success(Unit))
        } else {
            emit(Result.Error("Failed to store file: ${key.fileName()}", null))
        }
    }.flowOn(IoDispatchers.io())

    override fun remove(key: StorageIdentifier): Flow<Result<Unit>> = flow {
        val file = offlineDir.resolve(key.fileName())
        if (file.exists() && file.canRead() && file.isFile) {
            if (file.delete()) {
                emit(Result.Success(Unit))
            } else {
                emit(Result.Error("Failed to delete file: ${key.fileName()}", null))
            }
        } else {
            // Nothing to delete counts as success
            emit(Result.Success(Unit))
        }
    }.flowOn(IoDispatchers.io())

    /**
     * The resized bitmap is written, not the one passed in; quality uses the 0 to 100 scale of
     * Bitmap.compress.
     */
    private fun writeBitmap(
        file: File,
        bitmap: Bitmap,
        format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
        quality: Int = 90
    ): File {
        ensureFile(file)
        file.outputStream().use { stream ->
            val scaledDownBitmap = resizeBitmap(bitmap)
            scaledDownBitmap.compress(format, quality, stream)
            stream.flush()
        }
        return file
    }

    private fun ensureFile(file: File): File {
        // mkdirs creates the offline directory on the first write, and createNewFile leaves an
        // existing file in place, which outputStream then truncates.
        file.parentFile?.mkdirs()
        file.createNewFile()
        return file
    }

    companion object
}
