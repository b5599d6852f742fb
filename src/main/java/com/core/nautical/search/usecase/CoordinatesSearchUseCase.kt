/*
 * Turns a bare latitude and longitude into a one-item search result. It builds a location with a
 * fixed id and an empty name, stores it in the repository, maps it to a result model, and passes
 * the stream to the base class. The base class handles threading and subscription. The returned
 * Disposable lets the caller stop delivery to the callbacks.
 */
package com.core.nautical.search.usecase

import com.core.nautical.mvp.BaseUseCase
import com.core.nautical.search.data.GeoSearchRepository
import com.core.nautical.search.entity.GeoSearchLocation
import com.core.nautical.search.usecase.model.GeoSearchResultModel
import io.reactivex.Observable as n_2
import rx.Observable as c_2
import scheduling.PostExecutionThread
import scheduling.ThreadExecutor

class CoordinatesSearchUseCase(
        private val geoSearchRepository: GeoSearchRepository,
        private val geoSearchLocationToGeoSearchResultMapper: GeoSearchLocationToGeoSearchResultMapper,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread) : BaseUseCase(threadExecutor, postExecutionThread) {

    fun coordinatesSearch(lat: Double, lon: Double, onSuccess: (List<GeoSearchResultModel>) -> Unit,
                          onError: (Throwable) -> Unit): io.reactivex.disposables.Disposable {

        val geoSearchLocation = GeoSearchLocation(DEFAULT_SEARCH_RESULT_ID,
                DEFAULT_SEARCH_RESULT_NAME, lat, lon)
        // This runs when coordinatesSearch is called, not on subscription, so the repository is
        // updated even if the Disposable is disposed at once.
        geoSearchRepository.setSearchResult(geoSearchLocation)

        // Converts the single-item RxJava 1 stream into the RxJava 2 stream the base class expects
        val source: n_2<List<GeoSearchResultModel>> = hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(c_2.just(listOf(geoSearchLocation)).
                map { it.map { geoSearchLocationToGeoSearchResultMapper.map(it) } })

        return setupOnBackgroundThreadsAndSubscribe(source, onSuccess, onError)
    }

    companion object {
        /**
         * Every coordinate result carries this id and the empty name below.
         */
        val DEFAULT_SEARCH_RESULT_ID = -11
        val DEFAULT_SEARCH_RESULT_NAME = ""
    }
}
