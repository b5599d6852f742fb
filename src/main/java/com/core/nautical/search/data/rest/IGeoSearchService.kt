/*
 * Declares the two geo search endpoints as Retrofit calls returning RxJava Observables.
 * geoSearchLegacy sends many query parameters, most defaulted from the companion constants, and
 * returns the nested response model that the mapper flattens. geoSearch takes only a query and a
 * position and returns a flat item list.
 */
package com.core.nautical.search.data.rest

import com.core.nautical.search.data.rest.model.GeoSearchResponseModel
import com.core.nautical.search.usecase.model.GeoSearchItemModel
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface IGeoSearchService {
	/**
	 * The nullable coordinate and zoom parameters have no defaults and must always be passed.
	 * Retrofit leaves a query parameter out of the URL when its value is null.
	 */
	@GET("mobile-backend-boot/")
	fun geoSearchLegacy(
		@Query("country") country: String,
		@Query("key") key: Long = MOBILE_BACKEND_KEY,
		@Query("offset") offset: Int = SEARCH_OFFSET,
		@Query("pageSize") pageSize: Int = SEARCH_PAGE_SIZE,
		@Query("version") version: Int = MOBILE_BACKEND_VERSION,
		@Query("q") q: String,
		@Query("profile") profile: String = MOBILE_BACKEND_PROFILE,
		@Query("index") index: String = SEARCH_INDEX,
		@Query("relevance") relevance: String = MOBILE_BACKEND_RELEVANCE,
		@Query("phase") phase: String = SEARCH_PHASE_MOVE,
		@Query("action") action: String = SEARCH_ACTION_AUTO,
		@Query("xcoord") xcoord: Double?,
		@Query("ycoord") ycoord: Double?,
		@Query("xcoord_from") xcoordFrom: Double?,
		@Query("ycoord_from") ycoordFrom: Double?,
		@Query("xcoord_center") xcoordCenter: Double?,
		@Query("ycoord_center") ycoordCenter: Double?,
		@Query("xcoord_to") xcoordTo: Double?,
		@Query("ycoord_to") ycoordTo: Double?,
		@Query("zoomlevel") zoomlevel: Int?
	): Observable<GeoSearchResponseModel>

	@GET("search/geo")
	fun geoSearch(
		@Query("query") query: String,
		@Query("lat") lat: Double,
		@Query("lon") lon: Double
	): Observable<List<GeoSearchItemModel>>

	companion object {
		const val MOBILE_BACKEND_PROFILE = "AndroidCore"
		const val MOBILE_BACKEND_KEY = 6618812856848687623
		const val MOBILE_BACKEND_VERSION = 3
		const val MOBILE_BACKEND_RELEVANCE = "GROUP_MOBILE"
		const val SEARCH_PAGE_SIZE = 20
		const val SEARCH_INDEX = "geo"
		const val SEARCH_PHASE_MOVE = "move"
		// SEARCH_PHASE_FIRST and SEARCH_ACTION_NEW are alternatives to the default phase and
		// action values, so callers must pass them explicitly.
		const val SEARCH_PHASE_FIRST = "first"
		const val SEARCH_ACTION_AUTO = "auto"
		const val SEARCH_ACTION_NEW = "move_new"
		const val SEARCH_OFFSET = 0
	}
}
