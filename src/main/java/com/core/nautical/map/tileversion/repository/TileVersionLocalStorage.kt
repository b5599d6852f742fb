/*
 * Keeps one TileVersionModel in a string preference as JSON, together with the time it was
 * written, behind the SingleValueCache interface. store serializes the model with the current
 * epoch milliseconds. get maps each value from the preference flow back into a CacheResult
 * carrying that timestamp. clear nulls the preference, so later reads yield a not-found result.
 */
package com.core.nautical.map.tileversion.repository

import app.result.CacheResult
import app.cache.SingleValueCache
import com.core.nautical.common.Result
import com.core.nautical.map.tileversion.model.TileVersionModel
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import app.util.LogLevel
import app.util.log
import prefs.asFlow

class TileVersionLocalStorage(
    private val gson: Gson,
    private val prefs: KotlinNauticalPreferences
) : SingleValueCache<TileVersionModel>() {

    /**
     * Stored JSON shape; lastUpdated is the System.currentTimeMillis value taken in store and
     * handed to CacheResult unchanged.
     */
    data class TileVersionData(val model: TileVersionModel, val lastUpdated: Long)

    override fun clear(): Flow<Result<Unit>> {
        // Clear the stored preference value.
        prefs.tileVersionPreference.set(null)
        /**
         * The preference is already written when this returns, so the flow only reports success,
         * and the write happens even if nobody collects it.
         */
        return flowOf(Result.success(Unit))
    }

    override fun get(): Flow<CacheResult<TileVersionModel>> {
        // Observe the preference flow for Tile Version data and map it to CacheResult.
        return prefs.tileVersionPreference.asFlow().map { tileVersionMetaDataString ->
            // If the retrieved string is null or empty, return a NotFoundError.
            if (tileVersionMetaDataString.isNullOrEmpty()) {
                // Empty strings count as missing, the same as a cleared (null) preference.
                return@map notFoundError("Tile Version not found in local cache")
            } else {
                // Attempt to parse the string and return the value
                try {
                    val tileVersionData = gson.fromJson(
                        tileVersionMetaDataString,
                        TileVersionData::class.java
                    )
                    CacheResult.success(
                        value = tileVersionData.model,
                        lastUpdated = tileVersionData.lastUpdated
                    )
                } catch (e: JsonSyntaxException) {
                    // Malformed JSON is logged and turned into a not-found result instead of
                    // failing the flow.
                    LogLevel.Error.log(
                        TileVersionLocalStorage::class.java.simpleName,
                        "Failed to parse tile version: ${e.message}"
                    )
                    notFoundError(
                        "Failed to parse local Tile Version."
                    )
                }
            } ?: notFoundError(
                "Tile Version not found in local cache"
            )
        }
    }

    override fun store(model: TileVersionModel): Flow<Result<Unit>> {
        prefs.tileVersionPreference.set(
            gson.toJson(TileVersionData(model, System.currentTimeMillis()))
        )
        return flowOf(Result.success(Unit))
    }
}
