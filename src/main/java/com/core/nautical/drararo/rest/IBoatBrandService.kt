/*
 * Retrofit endpoints for boat brands, each returning c_2, an alias of rx.Observable: list all
 * brands, fetch one whose id fills {ID}, and post a brand as JSON.
 */
package com.core.nautical.drararo.rest

import app.boat.brand.BrandItemEntity
import app.boat.brand.BrandListEntity
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import rx.Observable as c_2

interface IBoatBrandService {

    @GET("brands/list")
    fun getBrandList(): c_2<List<BrandListEntity>>

    @GET("brands/{ID}")
    fun getBrandById(@Path("ID") id: Int): c_2<BrandItemEntity>

    @Headers("Content-Type: application/json")
    @POST("brands/brand")
    fun sendBrandAndModelData(@Body brand: BrandItemEntity): c_2<Unit>

}
