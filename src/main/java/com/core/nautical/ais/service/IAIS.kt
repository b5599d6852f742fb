/*
 * Declares the Retrofit HTTP endpoints for AIS data: text search, lookup of one boat by MMSI, a
 * bounding-box query, interval configuration and two JSON uploads. Each call returns an RxJava
 * Observable, so the request is sent only when a caller subscribes, and the response or error is
 * delivered through that subscription.
 */
package com.core.nautical.ais.service

import com.core.nautical.ais.model.aisplus.AISClientConfigEntity
import com.core.nautical.ais.model.aisplus.AISEntity
import com.core.nautical.ais.model.aisplus.AISItemEntity
import com.core.nautical.ais.model.aisplus.AISPlusLocationDataRequest

import io.reactivex.Observable as n_2

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface IAIS {

    @GET("search/{query}")
    fun searchBoats(@Path("query") query: String): n_2<AISItemEntity>

    @GET("ais/boat/{mmsi}")
    fun getDraraRo(@Path("mmsi") mmsi: Long): n_2<AISEntity>

    @GET("search/bbox")
    fun getBoats(@Query("latTop") latTop: Double?,
                 @Query("lonLeft") lonLeft: Double?,
                 @Query("latBottom") latBottom: Double?,
                 @Query("lonRight") lonRight: Double?): n_2<AISItemEntity>

    @GET("config/intervals")
    fun getAISConfig(): n_2<AISClientConfigEntity>

    /**
     * Both uploads send the same request type as a JSON body and differ only in path.
     */
    @POST("aisplus/boat")
    @Headers("Content-Type: application/json")
    fun uploadBoatLocation(@Body aisPlusLocationDataRequest: AISPlusLocationDataRequest): n_2<Unit>

    @POST("aisplus/boat/anon")
    @Headers("Content-Type: application/json")
    fun uploadAnonymizedBoatData(@Body aisPlusLocationDataRequest: AISPlusLocationDataRequest): n_2<Unit>
}
