/*
 * Configures the Retrofit-backed IHarborsService with a Gson converter that parses yyyy-MM-dd
 * dates and a base URL from string resources. It also adds Basic-auth and JSON Accept headers
 * after the base class headers.
 */
package com.core.nautical.harbours.rest

import interceptor.HeadersInterceptor
import app.res.StringResources
import com.core.nautical.retrofit.RetrofitServiceProvider
import com.google.gson.GsonBuilder
import okhttp3.Credentials
import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

class HarborsService : RetrofitServiceProvider<IHarborsService>(IHarborsService::class.java) {

    companion object {
        val MOBILE_IMAGE_TYPE = "mobile"
    }

    override fun getConverterFactory(): Converter.Factory {

        // Only day-precision dates in the yyyy-MM-dd form match this pattern.
        val gson = GsonBuilder().setDateFormat("yyyy-MM-dd").create()

        return GsonConverterFactory.create(gson)
    }

    override fun onLanguageChanged() {
    }

    override fun initServiceUrl() {
        mServiceUrl = getString(StringResources.new_harbors_host)
    }

    override fun onAddHeaders(headers: HeadersInterceptor.Builder?) {
        // Super runs first, so its headers are added before the Authorization and Accept ones.
        super.onAddHeaders(headers)

        headers?.run {
            getString(StringResources.nautical_search_host_auth_user)
                .let {user ->
                    val password = getString(StringResources.nautical_search_host_auth_secret)
                    // Credentials.basic Base64-encodes user:password behind a "Basic " prefix.
                    val authHeader = Credentials.basic(user, password)
                    add("Authorization", authHeader)
                }

        }
        headers?.add("Accept", "application/json")
    }
}
