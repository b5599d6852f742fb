/*
 * Loads Weatherdata for a GeoPoint from WeatherRepository, turns it into WeatherUI with the
 * caller's mapper and pushes it to an rx Subscriber, relying on BaseUseCase2 for threadExecutor
 * and subscription.
 */
package usecase

import app.support.GeoPoint
import com.core.nautical.mvp.BaseUseCase2
import com.core.nautical.weather.model.rest.Weatherdata
import com.core.nautical.weather.model.ui.WeatherUI
import rx.Subscriber as i_2
import rx.schedulers.Schedulers
import scheduling.PostExecutionThread
import scheduling.ThreadExecutor
import app.weather.WeatherRepository

class WeatherUseCase(
    threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread,
    private val weatherRepository: WeatherRepository
) : BaseUseCase2(threadExecutor, postExecutionThread) {

    /**
     * Fetches the weather data for the given location, using the mapper supplied to map the results
     */
    fun fetchWeather(
        locationUI: GeoPoint,
        mapper: (Weatherdata) -> WeatherUI,
        subscriber: i_2<WeatherUI>
    ) {

        // Work is subscribed on an executor-backed scheduler and results arrive on the
        // post-execution scheduler; the mapper runs before observeOn, and this assignment replaces
        // the stored subscription reference.
        subscription = weatherRepository.getWeather(locationUI)
            .map(mapper)
            .subscribeOn(Schedulers.from(threadExecutor))
            .observeOn(postExecutionThread.scheduler)
            .subscribe(subscriber)
    }
}
