/*
 * Retrofit interface for reverse geocoding; every query except point is fixed in the path, and
 * results arrive as an RxJava 1 Observable.
 */
package com.core.nautical.revgeo.rest;

import com.core.nautical.revgeo.model.RevGeocodeResponse;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import rx.Observable;

public interface IRevGeoCode {

	@GET("/search/geo/reverseGeocode.json?country=se,dk,no,pl&distance=5000&pageSize=1&geoTypes=ADDRESS,ROAD,PLACE,MATRIKKEL_ADDRESS")
	@Headers("User-Agent:sampleapp-android-http")
	Observable<RevGeocodeResponse> search(@Query("point") String geocodePoint);
}
