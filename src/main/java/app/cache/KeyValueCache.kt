/*
 * Defines a keyed cache whose reads, writes and removals each return a Flow; subclasses share a
 * millisecond clock and a stock not-found error.
 */
package app.cache

import app.result.CacheResult
import com.core.nautical.common.Result
import kotlinx.coroutines.flow.Flow

abstract class KeyValueCache<Key : Any, Value : Any> {
    abstract fun get(key: Key): Flow<CacheResult<Value>>
    abstract fun put(key: Key, value: Value): Flow<Result<Unit>>

    abstract fun remove(key: Key): Flow<Result<Unit>>

    fun currentTime() = System.currentTimeMillis()

    fun notFoundError(message: String = "Item not found in cache") =
        CacheResult.Error(message, null)
}
