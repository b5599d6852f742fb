package com.core.nautical.utils

import com.core.nautical.common.Result
import io.reactivex.Observable
import retrofit2.HttpException

/** A failed request (HTTP error, timeout, no network) becomes a Result.Error instead of ending the stream. */
fun <T> Observable<Result<T>>.mapRetrofitErrorToResult(): Observable<Result<T>> = onErrorReturn { e ->
    Result.error(if (e is HttpException) "HTTP ${e.code()} ${e.message()}" else e.message ?: e.javaClass.simpleName, e)
}

@JvmName("mapRetrofitErrorToResultOf")
fun <T> mapRetrofitErrorToResult(observable: Observable<Result<T>>): Observable<Result<T>> = observable.mapRetrofitErrorToResult()
