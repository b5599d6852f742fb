/*
 * Fetches the update configuration for a country and language as a Flow of Result.
 */
package com.core.nautical.forcedupdate

import com.core.nautical.common.Result
import com.core.nautical.utils.mapRetrofitErrorToResult
import dispatchers.IoDispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.rx2.asFlow
import java.util.concurrent.TimeUnit

class ForcedUpdateRepository {

    /**
     * Lazy, so the Retrofit service is only built on the first fetch.
     */
    private val service by lazy {
        ForcedUpdateService()
            .createService()
    }

    /**
     * The timeout comes before the error mapping, so a reply slower than 2500 ms fails as an error
     * that reaches mapRetrofitErrorToResult.
     */
    fun getConfiguration(appCountry: String, language: String): Flow<Result<Configuration>> =
        service.getConfiguration(appCountry, language)
            .map { Result.success(it) }
            .timeout(2500L, TimeUnit.MILLISECONDS)
            .mapRetrofitErrorToResult()
            .asFlow()
            .flowOn(IoDispatchers.io())
}
