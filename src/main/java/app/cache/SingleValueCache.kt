package app.cache

import app.result.CacheResult
import com.core.nautical.common.Result
import kotlinx.coroutines.flow.Flow

/**
 * A cache which includes storing a single value of type [T].
 */
abstract class SingleValueCache<T : Any> {
    abstract fun get(): Flow<CacheResult<T>>
    abstract fun store(value: T): Flow<Result<Unit>>
    abstract fun clear(): Flow<Result<Unit>>

    /**
     * Wall-clock milliseconds; ProfileDetailsCache stores this as its update time and treats 0 as
     * empty.
     */
    fun currentTime() = System.currentTimeMillis()

    fun notFoundError(message: String = "Item not found in cache") =
        CacheResult.Error(message, null)
}
