/*
 * Holds a list of fuel station entities in memory inside a state flow, so the data lives only as
 * long as this object. store replaces the state with the list and a timestamp, clear sets it to
 * null, and get maps the state flow so collectors see each later store or clear as a new cache
 * result.
 */
package com.core.nautical.persistence.localstorage

import app.cache.SingleValueCache
import com.core.nautical.common.Result
import com.core.nautical.gasstation.model.FuelStationEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import app.result.CacheResult

class GasStationLocalStorageCache : SingleValueCache<List<FuelStationEntity>>() {
    /**
     * Null means nothing is stored, and a StateFlow replays its current value, so a new collector
     * of get receives a result at once.
     */
    private val state = MutableStateFlow<State?>(null)
    override fun get(): Flow<CacheResult<List<FuelStationEntity>>> {
        return state.map { cache ->
            when (cache) {
                // This branch is also reached right after clear, while a stored empty list is not
                // null and takes the success path.
                null -> notFoundError()
                else -> CacheResult.success(cache.value, cache.lastUpdated) ?: notFoundError()
            }
        }
    }

    override fun store(model: List<FuelStationEntity>): Flow<Result<Unit>> {
        // Assigning a new State makes the flow emit, though StateFlow drops a value equal to the
        // current one.
        state.value = State(model, currentTime())
        return flowOf(Result.success(Unit))
    }

    override fun clear(): Flow<Result<Unit>> {
        // Collectors of get then receive a not-found result.
        state.value = null
        return flowOf(Result.success(Unit))
    }

    // In-memory cached list together with the time it was stored
    private data class State(
        val value: List<FuelStationEntity>,
        val lastUpdated: Long,
    )
}
