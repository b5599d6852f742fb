package app.result

/**
 * What a cache read gives: a stored value with its update time (Hit, Cached, Success) or none
 * (Miss, Expired, Error). The names nest so that each caller's `is` check matches.
 */
sealed class CacheResult<out T> {
    sealed class Hit<out T> : CacheResult<T>() {
        abstract val model: T
        abstract val lastUpdated: Long
        val value: T get() = model
        val contents: T get() = model
        val timestamp: Long get() = lastUpdated
    }
    sealed class Cached<out T> : Hit<T>()
    data class Success<out T>(override val model: T, override val lastUpdated: Long) : Cached<T>()

    sealed class Miss : CacheResult<Nothing>() {
        abstract val message: String?
        abstract val throwable: Throwable?
    }
    sealed class Expired : Miss()
    data class Error(override val message: String?, override val throwable: Throwable?) : Expired()

    companion object {
        fun <T> success(value: T, lastUpdated: Long): CacheResult<T> = Success(value, lastUpdated)
        fun <T> error(message: String?, throwable: Throwable?): CacheResult<T> = Error(message, throwable)
    }
}
