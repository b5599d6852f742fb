/*
 * Retrofit endpoint that fetches a classic-format location forecast for a latitude and longitude
 * pair as an RxJava Observable of Weatherdata, always sending a fixed User-Agent header.
 */
package com.core.nautical.weather.rest;

import com.core.nautical.weather.model.rest.Weatherdata;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import rx.Observable;

public interface IWeather {
	@Headers("User-Agent: seaweather-android-http-weather")
	@GET("weatherapi/locationforecast/2.0/classic/?")
	Observable<Weatherdata> getWeatherData(
			@Query("lat") double latitude,
			@Query("lon") double longitude
	);
}
