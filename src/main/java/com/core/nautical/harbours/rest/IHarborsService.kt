/*
 * Declares Retrofit endpoints for one harbor's details by id, with an includeHGData query flag,
 * and for the full harbor list, each returned as an RxJava Observable.
 */
package com.core.nautical.harbours.rest

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface IHarborsService {

    @GET("harbor/{id}")
    fun getSingleHarbourData(@Path("id") harbourId: Int,
                             @Query("includeHGData") loadData: Boolean): Observable<HarborDetailsEntity>

    @GET("harbors/all")
    fun getAllHarbors(): Observable<List<HarborEntity>>
}
