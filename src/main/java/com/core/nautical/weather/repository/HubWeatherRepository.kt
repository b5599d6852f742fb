/*
 * Serves wind forecasts for a position, rounding coordinates to two decimals so nearby requests
 * share one cache key. getWindForecasts reads the cache flow and passes each entry through an age
 * check against a ten-minute limit. A hit emits the cached value. A miss calls the lazily created
 * remote service, builds LocationWindForecasts, stores them under the same key and emits success.
 */
package com.core.nautical.weather.repository

import app.result.CacheResult
import com.core.nautical.common.Result
import com.core.nautical.utils.mapRetrofitErrorToResult
import com.core.nautical.weather.rest.IHubWeather
import forecast.LocationWindForecasts
import forecast.WindForecastsFactory
import kotlinx.coroutines.Dispatchers as k0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow
import logging.Logger
import network.ServiceGenerator
import app.cache.KeyValueCache
import app.cache.rejectIfTooOld
import app.util.roundToDecimals

class HubWeatherRepository(
    private val localStorage: KeyValueCache<String, LocationWindForecasts>,
    private val serviceGenerator: ServiceGenerator
) {
    private val scope = CoroutineScope(k0_2.Main + SupervisorJob())

    /**
     * Created on first access, so no service is built until a cache miss needs one.
     */
    private val service: Lazy<IHubWeather> = lazy { serviceGenerator.createService() }

    companion object {
        private val TAG = HubWeatherRepository::class.java.simpleName
        /**
         * 10 * 60 * 1000 = 600000 ms, the limit passed to rejectIfTooOld.
         */
        private const val maxAllowedCacheAgeMillis = 10 * 60 * 1000L
    }

    private fun currentTimeMillis(): Long = System.currentTimeMillis()

    /**
     * For example, rounded 52.37 and 4.9 give "lat:52.37,lon:4.9", so equal rounded values always
     * map to the same entry.
     */
    private fun buildKey(lat: Double, lon: Double) = "lat:$lat,lon:$lon"

    fun getWindForecasts(lat: Double, lon: Double): Flow<Result<LocationWindForecasts>> {
        // For example, 52.3712 and 52.3749 both become 52.37 and so share a cache entry.
        val (roundedLat, roundedLon) = roundToDecimals(lat, 2) to roundToDecimals(lon, 2)
        return localStorage.get(buildKey(roundedLat, roundedLon))
            .map { it.rejectIfTooOld(currentTimeMillis(), maxAllowedCacheAgeMillis) }
            .flatMapMerge {
                when (it) {
                    is CacheResult.Hit -> {
                        Logger.debug(
                            TAG,
                            "Reusing cached wind forecast for (lat: $roundedLat," +
                                    " lon: $roundedLon), age: ${currentTimeMillis() - it.timestamp}"
                        )
                        flowOf(Result.Success<LocationWindForecasts>(it.value))
                    }
                    is CacheResult.Miss -> {
                        Logger.debug(
                            TAG,
                            "Requesting new wind forecast for (lat: $roundedLat, lon: $roundedLon)"
                        )
                        // The rounded coordinates are used here too, so the response matches the
                        // key it is stored under; note the factory takes lon before lat.
                        mapRetrofitErrorToResult(resolveService().getWindForecasts(roundedLat, roundedLon, 48).map { windForecastList ->
                            val windForecasts = WindForecastsFactory.create(windForecastList, roundedLon, roundedLat)
                            // Storing inside map means only a successfully mapped response reaches
                            // the cache.
                            localStorage.put(buildKey(roundedLat, roundedLon), windForecasts)
                            Result.success(windForecasts)
                        }).asFlow()
                            .flowOn(k0_2.IO)
                    }
                }
            }
            .flowOn(k0_2.IO)
    }

    private fun roundToDecimals(value: Double, decimals: Int) = value.roundToDecimals(decimals)

    private fun resolveService(): IHubWeather {
        return service.value
    }
}
