/*
 * Loads all stored POIs from the repository on a scheduler built from the thread executor, drops
 * the ones flagged as removed, and turns each remaining one into a Wpt with the caller's mapper.
 * The list goes to the subscriber through the base class's usual thread setup, and the
 * subscription is kept in the inherited field.
 */
package com.core.nautical.gpx.export.usecase

import com.core.nautical.gpx.parser.model.Wpt
import com.core.nautical.mvp.BaseUseCase2
import com.core.nautical.poi.model.UserPOIRealm
import poi.PoiRepository
import rx.Observable
import rx.Subscriber
import rx.schedulers.Schedulers
import scheduling.PostExecutionThread
import scheduling.ThreadExecutor

class GetAllPOIsDataUseCase
    (
        threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread,
        private val poiRepository: PoiRepository
) : BaseUseCase2(threadExecutor, postExecutionThread) {

    fun getAllPOIData(mapper: (poiRealm: UserPOIRealm) -> Wpt, subscriber: Subscriber<List<Wpt>>) {
        subscription = poiRepository.getAllPOIs(false)
            .subscribeOn(Schedulers.from(threadExecutor))
            .map { pois ->
                pois.filterNot {it.isRemoved }
            }
            .map { pois ->
                pois.map { mapper(it) }
            }
            .setupUsualThreadsAndSubscribe(subscriber)
    }

    // The extension lets the chain end in one call; JvmName keeps its JVM signature (observable
    // and subscriber as two parameters) from clashing with the two-argument method it forwards to.
    @JvmName("subscribeUsual")
    private fun <T> Observable<T>.setupUsualThreadsAndSubscribe(s: Subscriber<T>) = setupUsualThreadsAndSubscribe(this, s)
}
