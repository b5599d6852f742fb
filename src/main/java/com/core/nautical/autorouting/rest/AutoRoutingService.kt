/*
 * Builds the Retrofit client for the endpoints in IAutoRoutingService. createRetrofit takes the
 * base URL set by initServiceUrl, gathers headers through onAddHeaders into a HeadersInterceptor,
 * and adds logging only in debuggable builds. It then sets 120-second timeouts and lets
 * onOkHttpClientBuild adjust the OkHttp builder before the client is built. Call adapters for both
 * RxJava 1 and RxJava 2 are registered, and the interface's rx.Observable return types are served
 * by the RxJava 1 adapter.
 */
package com.core.nautical.autorouting.rest

import interceptor.HeadersInterceptor

import com.core.nautical.NauticalCoreApplication
import com.core.nautical.retrofit.RetrofitServiceProvider

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import java.util.concurrent.TimeUnit

import app.res.StringResources

import okhttp3.Credentials
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory

/**
 * Shared by the connect and read timeouts; the write timeout is left at OkHttp's default.
 */
private const val TIMEOUT_IN_SECONDS = 120L

class AutoRoutingService : RetrofitServiceProvider<IAutoRoutingService>(IAutoRoutingService::class.java) {

    override fun onLanguageChanged() {

    }

    override fun initServiceUrl() {
        mServiceUrl = getString(StringResources.nautical_hub_base_url)
    }

    override fun onAddHeaders(headers: HeadersInterceptor.Builder?) {
        super.onAddHeaders(headers)

        if(headers != null) {
            val user = getString(StringResources.nautical_hub_host_user)
            val secret = getString(StringResources.nautical_hub_host_secret)

            // Credentials.basic encodes user and secret as a Basic auth header value; add returns
            // a nullable builder, hence the safe call before the content type.
            headers.add("Authorization", Credentials.basic(user, secret))
                     ?.add("Content-Type", "application/x-www-form-urlencoded")
        }
    }

    override fun createRetrofit(): Retrofit {
        val retrofitBuilder = Retrofit.Builder().baseUrl(mServiceUrl)
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())

        val headerSetBuilder = HeadersInterceptor.Builder()
        // Headers are collected on a fresh builder here, so onAddHeaders, including the super
        // call, runs again each time a Retrofit instance is created.
        onAddHeaders(headerSetBuilder)

        val builder = OkHttpClient.Builder()

        attachHeadersInterceptor(builder, headerSetBuilder.build())

        if (NauticalCoreApplication.isDebuggable()) {
            attachLoggingToBuilder(builder)
        }

        builder.connectTimeout(TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
        builder.readTimeout(TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
        // Called after the timeouts are set, so an override here can still replace them.
        onOkHttpClientBuild(builder)
        retrofitBuilder.client(builder.build())

        return retrofitBuilder.build()
    }

}
