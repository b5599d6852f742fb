package com.core.nautical.forcedupdate

import io.reactivex.Observable as n_2
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Fetches the client configuration, which holds the supported client versions.
 */
interface IForcedUpdateService {
    /**
     * The defaults apply only when a caller leaves out those arguments.
     */
    @GET("client/configuration")
    fun getConfiguration(@Query("appCountry") appCountry: String = "se", @Query("language") language: String = "en"): n_2<Configuration>
}
