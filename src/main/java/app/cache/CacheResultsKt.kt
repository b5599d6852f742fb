package app.cache

import app.result.CacheResult

/**
 * Rejects a [CacheResult] if it is too old
 *
 * @param now Current time in milliseconds
 * @param maxAgeMs Maximum age of a cache entry; null or 0 disables the check
 */
fun <T> CacheResult<T>.rejectIfTooOld(now: Long, maxAgeMs: Long?): CacheResult<T> {
    return when (this) {
        is CacheResult.Success -> {
            val age = maxAgeMs?.takeIf { it != 0L }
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
