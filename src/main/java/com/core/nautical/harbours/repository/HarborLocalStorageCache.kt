/*
 * Keeps one harbour list in memory together with the time it was stored. get maps the state flow,
 * so each collector gets the current state and then a new result after every later store or clear.
 */
package com.core.nautical.harbours.repository

import app.cache.SingleValueCache
import app.result.CacheResult as CachedValue
import com.core.nautical.common.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class HarborLocalStorageCache : SingleValueCache<List<HarborModel>>() {

    private data class State(
        val value: List<HarborModel>,
        val lastUpdated: Long
    )

    /**
     * Null means nothing is stored, and get then emits notFoundError.
     */
    private var storage = MutableStateFlow<State?>(null)

    override fun store(model: List<HarborModel>): Flow<Result<Unit>> {
        /**
         * Each store replaces the previous list and timestamp as a whole.
         */
        storage.value = State(
            value = model,
            lastUpdated = currentTime()
        )
        return flowOf(Result.success(Unit))
    }

    override fun get(): Flow<CachedValue<List<HarborModel>>> {
        return storage.map {
            it?.let { state ->
                CachedValue.success(state.value, state.lastUpdated)
            } ?: notFoundError()
        }
    }

    override fun clear(): Flow<Result<Unit>> {
        // After this, active get collectors receive notFoundError.
        storage.value = null
        return flowOf(Result.success(Unit))
    }
}
