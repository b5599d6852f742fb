/*
 * Keeps wind forecasts in memory by string key and evicts the least recently used entry past
 * twenty. Each put stamps the entry with the current time, and get hands that stamp back as
 * lastUpdated so callers can judge its age.
 */
package app.cache

import android.util.LruCache
import forecast.LocationWindForecasts as WindForecasts
import app.result.CacheResult
import com.core.nautical.common.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Cache of last set Wind Forecasts
 */
class LruStringCache : KeyValueCache<String, WindForecasts>() {
    /**
     * LruCache sizes each entry as one by default, so this limit counts entries.
     */
    private val cache: LruCache<String, State> = LruCache(LRU_CACHE_SIZE)


    override fun get(key: String): Flow<CacheResult<WindForecasts>> {
        // A missing key yields a one-item flow holding the not-found error, not an empty flow.
        return cache[key]?.let { state ->
            flowOf(
                CacheResult.Success(
                    model = state.value,
                    lastUpdated = state.lastUpdated
                )
            )
        } ?: flowOf(notFoundError())
    }

    override fun put(key: String, model: WindForecasts): Flow<Result<Unit>> {

        cache.put(key, State(model, currentTime()))
        return flowOf(Result.Success(Unit))
    }

    override fun remove(key: String): Flow<Result<Unit>> {
        cache.remove(key)
        return flowOf(Result.success(Unit))
    }

    private data class State(val value: WindForecasts, val lastUpdated: Long)

    companion object {
        private const val LRU_CACHE_SIZE = 20
    }
}
