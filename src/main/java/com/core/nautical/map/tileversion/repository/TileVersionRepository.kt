/*
 * Fetches the tile version from a network service, stores each successfully mapped value in a
 * single-value cache, and can fall back to that cache when the network result is an error.
 * getTileVersion picks the path from Params: network only, or network with a cache fallback whose
 * entries are checked against the params' maxAge. The network chain runs on the IO dispatcher.
 */
package com.core.nautical.map.tileversion.repository

import app.cache.SingleValueCache
import app.cache.rejectIfTooOld
import app.result.CacheResult as CacheEntry
import app.cache.toResult
import com.core.nautical.common.Result
import com.core.nautical.common.getOrNull
import com.core.nautical.map.tileversion.model.TileVersionEntity
import com.core.nautical.map.tileversion.model.TileVersionModel
import com.core.nautical.map.tileversion.model.toTileVersionModelOrNull
import com.core.nautical.map.tileversion.service.ITileVersion
import com.core.nautical.map.tileversion.service.TileVersionService
import com.core.nautical.utils.mapRetrofitErrorToResult
import dispatchers.IoDispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow

class TileVersionRepository(
    service: TileVersionService,
    private val localStorage: SingleValueCache<TileVersionModel>
) {

    private val tileVersionService: ITileVersion = service.createService()

    private fun currentTime() = System.currentTimeMillis()

    /**
     * Each cached emission is checked with the time at that moment, so the age test is not fixed
     * when the flow is built.
     */
    private fun getCachedTileVersion(params: Params): Flow<CacheEntry<TileVersionModel>> = localStorage
        .get()
        .map { it.rejectIfTooOld(currentTime(), params.maxAge) }

    /**
     * Only success values are stored; the stored flow's emissions are replaced by the original
     * result, while errors skip storage and are emitted as they are.
     */
    private fun getNetworkTileVersion(): Flow<Result<TileVersionModel>> = tileVersionService
        .getTileVersion()
        .map {
            // An entity that cannot be mapped becomes an error result, so it takes the same
            // fallback path as a network failure.
            it.toTileVersionModelOrNull()?.let { Result.success(it) }
                ?: Result.error("Failed to map ${TileVersionEntity::class.java.simpleName}.", null)
        }
        .mapRetrofitErrorToResult()
        .asFlow()
        .flatMapLatest { result ->
            result.getOrNull()
                ?.let(localStorage::store)
                ?.map { result } ?: flowOf(result)
        }
        .flowOn(IoDispatchers.io())

    private fun onErrorFallback(
        network: Flow<Result<TileVersionModel>>,
        cached: Flow<CacheEntry<TileVersionModel>>
    ): Flow<Result<TileVersionModel>> = network.flatMapLatest {
        // A success is emitted as it is; only an error switches to the cache, whose entries are
        // converted to results.
        when (it) {
            is Result.Success -> flowOf(it)
            is Result.Error -> cached.map { cache -> cache.toResult() }
        }
    }


    fun getTileVersion(params: Params): Flow<Result<TileVersionModel>> =
        when (params) {
            Params.RetrieveWithCacheFallback -> {
                onErrorFallback(
                    getNetworkTileVersion(),
                    getCachedTileVersion(params)
                )
            }
            Params.RefreshOnly -> getNetworkTileVersion()
        }

    /**
     * maxAge reaches rejectIfTooOld only through getCachedTileVersion: null for the fallback case,
     * 0 for RefreshOnly, which never reads the cache.
     */
    sealed class Params(val maxAge: Long? = null) {

        data object RetrieveWithCacheFallback : Params()

        data object RefreshOnly : Params(0)
    }
}
