/*
 * Configures a Retrofit client for the IGasStations endpoints. It reads the base URL from string
 * resources, parses bodies with Gson and adds an HTTP Basic Authorization header built from a user
 * and secret that are also read from resources.
 */
package com.core.nautical.gasstation.repo

import interceptor.HeadersInterceptor

import com.core.nautical.retrofit.RetrofitServiceProvider

import app.res.StringResources

import okhttp3.Credentials

import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

class GasStationService : RetrofitServiceProvider<IGasStations>(IGasStations::class.java) {

    override fun initServiceUrl() {
        mServiceUrl = getString(StringResources.nautical_hub_base_url)
    }

    override fun onAddHeaders(aBuilder: HeadersInterceptor.Builder?) {
        // The superclass headers go onto the same builder first, and no header is added when the
        // builder is null.
        super.onAddHeaders(aBuilder)
        aBuilder?.let {
            val user = getString(StringResources.nautical_hub_host_user)
            val secret = getString(StringResources.nautical_hub_host_secret)
            it.addHeader("Authorization", Credentials.basic(user, secret))
        }
    }
    
    override fun getConverterFactory(): Converter.Factory = GsonConverterFactory.create()

    override fun onLanguageChanged() {}
}
