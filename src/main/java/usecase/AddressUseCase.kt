/*
 * Reverse-geocodes a GeoPoint via RevGeocodeRepository, converts the response with a
 * caller-supplied mapper and delivers the AddressUI to an rx Subscriber, using threadExecutor and
 * subscription inherited from BaseUseCase2.
 */
package usecase

import app.support.GeoPoint
import com.core.nautical.mvp.BaseUseCase2
import com.core.nautical.revgeo.model.RevGeocodeResponse
import com.core.nautical.weather.model.ui.AddressUI
import db.RevGeocodeRepository
import rx.Subscriber as i_2
import rx.schedulers.Schedulers
import scheduling.PostExecutionThread
import scheduling.ThreadExecutor

class AddressUseCase(
    threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread,
    private val revGeoCodeRepository: RevGeocodeRepository
) : BaseUseCase2(threadExecutor, postExecutionThread) {

    /**
     * Fetches the address for the given location, using the mapper supplied to map the results
     */
    fun fetchAddress(
        locationUI: GeoPoint,
        mapper: (RevGeocodeResponse) -> AddressUI,
        subscriber: i_2<AddressUI>
    ) {

        // The mapper runs upstream of observeOn, so not on the post-execution thread; this
        // assignment overwrites any earlier reference held in subscription.
        subscription = revGeoCodeRepository.reverseGeocode(locationUI)
            .map(mapper)
            .subscribeOn(Schedulers.from(threadExecutor))
            .observeOn(postExecutionThread.scheduler)
            .subscribe(subscriber)
    }
}
