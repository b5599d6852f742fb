/*
 * Retrofit endpoints, relative to the service base URL, for computing an automatic route and a
 * distance from shoreline; both return RxJava 1 Observables.
 */
package com.core.nautical.autorouting.rest

import com.core.nautical.location.entity.DistanceFromShoreline
import com.core.nautical.location.entity.DistanceFromShorelineRequest

import retrofit2.http.GET
import retrofit2.http.Query

import rx.Observable

interface IAutoRoutingService {

    @GET("aws/autoroute")
    fun getAutoRoute(
        @Query("usehydrographica") useHydrographica: Boolean,
        @Query("course") waypointsAsCommaSeparatedList: String,
        @Query("safetydepth") safetydepth: Float,
        @Query("safetyheight") airdraft: Float,
        @Query("boatspeed") boatspeed: Float
    ): Observable<AutoRoutingResponseEntity>

    @GET("aws/dist")
    fun getDistanceFromShoreline(
        @Query("pos") distanceFromShorelineRequest: DistanceFromShorelineRequest
    ): Observable<DistanceFromShoreline>
}
