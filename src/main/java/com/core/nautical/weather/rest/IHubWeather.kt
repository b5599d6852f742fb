/*
 * Declares a Retrofit GET call that sends a position and an hour count as query parameters and
 * returns the parsed wind forecasts as an RxJava Observable.
 */
package com.core.nautical.weather.rest

import com.core.nautical.weather.model.hub.WindForecast
import io.reactivex.Observable as n_2
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface IHubWeather {

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @GET("weather/wind")
    fun getWindForecasts(
        @Query("latitude") lat: Double,
        @Query("longitude") lon: Double,
        @Query("hours") hours: Int
    ): n_2<List<WindForecast>>
}
