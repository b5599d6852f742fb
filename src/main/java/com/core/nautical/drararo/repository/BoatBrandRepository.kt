/*
 * Exposes brand lookups, the brand list and a brand-and-model upload as coroutine Flows of Result.
 * Each method gets a fresh service from the client, turns its RxJava 1 observable into an RxJava 2
 * one and then into a Flow, wraps each emission in Result.success and turns an upstream error into
 * one Result.error.
 */
package com.core.nautical.drararo.repository

import app.network.boatbrand.BoatBrandServiceClient
import app.boat.brand.BrandItemEntity
import app.boat.brand.BrandListEntity
import com.core.nautical.drararo.rest.IBoatBrandService
import com.core.nautical.common.Result
import hu.akarnokd.rxjava.interop.RxJavaInterop as b_2
import kotlinx.coroutines.Dispatchers as k0_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow

class BoatBrandRepository(private val boatBrandService: BoatBrandServiceClient) {

    // -------------------- getBrand (single item) --------------------
    fun getBrand(id: Int): Flow<Result<BrandItemEntity>> {
        // The cast and the call run when the method is called, before collection, so a failure
        // here reaches the caller directly and is not turned into Result.error.
        val api = boatBrandService.createService() as IBoatBrandService
        val v2Observable = b_2.toV2Observable(api.getBrandById(id))

        // flowOn moves only the operators above it onto IO; map and catch run in the collector's
        // context.
        return v2Observable
            .asFlow()
            .flowOn(k0_2.IO)
            .map { Result.success(it) }
            .catch { throwable ->
                emit(Result.error("Failed to retrieve brand matching id: $id", throwable))
            }
    }

    // -------------------- getBrandList (list of items) --------------------
    fun getBrandList2() = getBrandList()

    fun getBrandList(): Flow<Result<List<BrandListEntity>>> {
        val api = boatBrandService.createService() as IBoatBrandService
        val v2Observable = b_2.toV2Observable(api.getBrandList())

        return v2Observable
            .asFlow()
            .flowOn(k0_2.IO)
            .map { Result.success(it) }
            .catch { throwable ->
                emit(Result.error("Failed to retrieve brand list", throwable))
            }
    }

    // -------------------- sendBrandAndModelData --------------------
    fun sendBrandAndModelData(brandAndModel: BrandItemEntity): Flow<Result<Unit>> {
        val api = boatBrandService.createService() as IBoatBrandService
        val v2Observable = b_2.toV2Observable(api.sendBrandAndModelData(brandAndModel))

        // catch emits the error Result and then the flow completes, so collectors see no
        // exception.
        return v2Observable
            .asFlow()
            .flowOn(k0_2.IO)
            .map { Result.success(it) }
            .catch { throwable ->
                emit(Result.error("Failed to send brand and model data: ", throwable))
            }
    }
}
