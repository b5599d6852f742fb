package com.core.nautical.common

/**
 * A sealed class representing the result of an operation that can either be a [Success] or an [Error].
 *
 * @param Type The type of the value returned in case of a success.
 */
sealed class Result<out Type> {
    /**
     * Represents a successful result containing a [value].
     *
     * @param Value The type of the success value.
     * @property value The value returned from the successful operation.
     */
    data class Success<out Value>(val value: Value) : Result<Value>() {
        val data: Value get() = value
    }

    /**
     * Represents an error result containing a [message] and/or a [throwable].
     *
     * @property message A description of the error, if available.
     * @property throwable The throwable associated with the error, if any.
     */
    data class Error(val message: String?, val throwable: Throwable?) : Result<Nothing>()

    /**
     * These return the sealed type rather than Success or Error, so callers get a Result<Type>
     * directly. Error works for any Type because it is a Result<Nothing>.
     */
    companion object {
        /**
         * Helper function to create a failure result with a [message] and [throwable].
         */
        fun <Type> failure(message: String?, throwable: Throwable?): Result<Type> =
            Error(message, throwable)

        /**
         * Helper function to create a success result containing a [value].
         */
        fun <Type> success(value: Type): Result<Type> =
            Success(value)

        fun <Type> error(message: String?, throwable: Throwable?): Result<Type> = Error(message, throwable)
    }
}
