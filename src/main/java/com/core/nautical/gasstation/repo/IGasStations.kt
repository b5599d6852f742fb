/*
 * Declares the Retrofit calls to list gas stations, fetch one by ID and update its prices, each
 * returning an RxJava Observable.
 */
package com.core.nautical.gasstation.repo

import com.core.nautical.gasstation.model.FuelStationEntity

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface IGasStations {
    @GET("gasstations/list")
    fun getGasStations(): Observable<List<FuelStationEntity>>

    @GET("gasstations/{ID}")
    fun getGasStation(@Path("ID") id: Int): Observable<FuelStationEntity>

    /**
     * The leading slash makes this path resolve from the host root rather than under the base
     * URL's path, and Retrofit leaves null query arguments out.
     */
    @PUT("/gasstations/{ID}")
    fun updateGasStation(
        @Path("ID") id: Int,
        @Query("gasolinePrice") gasolinePrice: Double?,
        @Query("dieselPrice") dieselPrice: Double?,
        @Query("electricalPrice") electricalPrice: Double?,
        @Query("updatedBy") updatedBy: String?
    ): Observable<Unit>
}
