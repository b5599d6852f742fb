/*
 * Supplies harbour lists and harbour details as flows of Result. getHarbors reads the single-value
 * cache and checks the cached list's age against the limit set by Params. It then either reuses
 * that list or fetches from the service, converts the entities to models and writes them back to
 * the cache. getHarbourDetails always calls the service and is never cached. Network work runs on
 * the IO dispatcher, and errors are emitted as Result.Error.
 */
package com.core.nautical.harbours.repository

import app.result.CacheResult
import app.cache.SingleValueCache
import app.cache.rejectIfTooOld
import com.core.nautical.common.Result
import com.core.nautical.harbours.rest.HarborsService
import com.core.nautical.harbours.rest.IHarborsService
import com.core.nautical.utils.mapRetrofitErrorToResult
import dispatchers.IoDispatchers
import logging.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow

class HarborsRepository(
    private val localStorage: SingleValueCache<List<HarborModel>>,
    private val serviceGenerator: HarborsService
) {

    /**
     * Built on first access, so the service is only created once a network call is made.
     */
    private val service: IHarborsService by lazy {
        serviceGenerator.createService()
    }

    /**
     * Each value the cache emits is age-checked on its own, and flatMapMerge lets the resulting
     * inner flows run concurrently.
     */
    fun getHarbors(params: Params): Flow<Result<List<HarborModel>>> {
        return localStorage.get()
            .map { rejectIfTooOld(it, currentTime(), params.maxAge) }
            .flatMapMerge { cacheResult ->
                when (cacheResult) {
                    is CacheResult.Cached -> {
                        Logger.log(TAG, "Reusing cached Harbors data.")
                        flowOf(Result.success(cacheResult.contents))
                            .catch { ex ->
                                emit(Result.Error("Failed to map Harbors: ${ex.message}", ex))
                            }
                    }

                    is CacheResult.Expired -> {
                        Logger.log(TAG, "Requesting fresh Harbors data.")
                        // The store happens inside the success mapping, so only a fetched and
                        // converted list is cached; a failed call leaves the cache unchanged.
                        service.getAllHarbors()
                            .map { Result.success(it.map { harbor -> harbor.toHarborModel() }.also {
                                localStorage.store(it)
                            }) as Result<List<HarborModel>> }
                            .mapRetrofitErrorToResult()
                            .asFlow()
                            .catch { ex ->
                                emit(Result.Error("Failed to map Harbors: ${ex.message}", ex))
                            }
                            .flowOn(IoDispatchers.BecauseRetrofit)
                    }
                }
            }
    }

    fun getHarbourDetails(id: Int, hg: Boolean): Flow<Result<HarborDetailsModel>> =
        service.getSingleHarbourData(id, hg)
            .map { it -> Result.success(it.toHarborDetailsModel()) }
            .mapRetrofitErrorToResult()
            .asFlow()
            .catch { emit(Result.Error("Failed to retrieve Harbor Details", it)) }
            .flowOn(IoDispatchers.BecauseRetrofit)

    /**
     * Cached accepts data up to 900000 ms (15 minutes) old; Retrieve accepts only 1000 ms, so it
     * almost always leads to a fresh request.
     */
    sealed class Params(val maxAge: Long) {
        object Cached : Params(MAX_AGE_LOCAL_CACHE)
        object Retrieve : Params(MAX_AGE_FRESH)
    }

    /**
     * Clock used for the age check in getHarbors.
     */
    internal fun currentTime() = System.currentTimeMillis()

    companion object {
        private val TAG = HarborsRepository::class.java.simpleName
        private const val MAX_AGE_FRESH = 1 * 1000L
        const val MAX_AGE_LOCAL_CACHE = 15 * 60 * 1000L
    }
}
