/*
 * Flow helpers that branch on Result: successes go to a mapper from the caller, and errors by
 * default are passed on as a new Result.Error with the same message and throwable. Callers then
 * only have to write the success path.
 */
package com.core.nautical.common

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Returns null for an Error, and also for a Success that holds null.
 */
fun <T> Result<T>.getOrNull(): T? = (this as? Result.Success)?.value

fun <T, R> Flow<Result<T>>.mapResult(
    error: (String?, Throwable?) -> Result<R> = { message, throwable ->
        Result.Error(message, throwable)
    },
    success: (T) -> Result<R>,
): Flow<Result<R>> = map { result ->
    when (result) {
        is Result.Success -> success(result.value)
        is Result.Error -> error(result.message, result.throwable)
    }
}

/**
 * When a new upstream result arrives, flatMapLatest cancels the flow produced for the previous
 * one.
 */
fun <T, R> Flow<Result<T>>.flatMapLatestResult(
    error: (String?, Throwable?) -> Flow<Result<R>> = { message, throwable ->
        flowOf(Result.Error(message, throwable))
    },
    success: (T) -> Flow<Result<R>>,
): Flow<Result<R>> = flatMapLatest { result ->
    when (result) {
        is Result.Success -> success(result.value)
        is Result.Error -> error(result.message, result.throwable)
    }
}

/**
 * Shorthand for mapResult that keeps its default error handling.
 */
fun <T, R> Flow<Result<T>>.mapResultWithDefaults(mapper: (T) -> Result<R>): Flow<Result<R>> = mapResult(success = mapper)
