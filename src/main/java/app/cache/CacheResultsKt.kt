package app.cache

import app.result.CacheResult
import com.core.nautical.common.Result

/**
 * Rejects a [CacheResult] if it is too old
 *
 * @param now Current time in milliseconds
 * @param maxAge Maximum age of a cache entry; null or 0 disables the check
 */
fun <T> CacheResult<T>.rejectIfTooOld(now: Long, maxAge: Long?): CacheResult<T> {
    return when (this) {
        is CacheResult.Success -> {
            val age = maxAge?.takeIf { it != 0L }
            // An entry exactly maxAgeMs old is rejected: updated at 1000 with maxAgeMs 500, it
            // fails once now reaches 1500.
            if (age != null && lastUpdated + age <= now) {
                CacheResult.Error("Result received was too old.", null)
            } else {
                this
            }
        }
        is CacheResult.Error -> this
    }
}

@JvmName("rejectResultIfTooOld")
fun <T> rejectIfTooOld(result: CacheResult<T>, now: Long, maxAge: Long?): CacheResult<T> = result.rejectIfTooOld(now, maxAge)

fun <T> CacheResult<T>.toResult(): Result<T> = when (this) {
    is CacheResult.Success -> Result.success(model)
    is CacheResult.Error -> Result.error(message, throwable)
}

object CacheMapper {
    fun <T> toResult(result: CacheResult<T>): Result<T> = result.toResult()
}
