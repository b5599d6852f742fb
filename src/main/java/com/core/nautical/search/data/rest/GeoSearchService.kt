/*
 * Configures a Retrofit provider for IGeoSearchService. It takes the base URL from string
 * resources, parses JSON with Gson using yyyy-MM-dd dates, and adds Basic authorization and a JSON
 * Accept header through the headers interceptor.
 */
package com.core.nautical.search.data.rest

import interceptor.HeadersInterceptor
import app.res.StringResources
import com.core.nautical.retrofit.RetrofitServiceProvider
import com.google.gson.GsonBuilder
import okhttp3.Credentials
import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

class GeoSearchService(
) : RetrofitServiceProvider<IGeoSearchService>(
	IGeoSearchService::class.java
) {

	override fun onLanguageChanged() {
		// not implemented
	}

	override fun getConverterFactory(): Converter.Factory {
		return GsonConverterFactory.create(
			GsonBuilder()
				.setDateFormat("yyyy-MM-dd")
				.create()
		)
	}

	override fun initServiceUrl() {
		mServiceUrl =
			getString(StringResources.new_harbors_host)
	}

	override fun onAddHeaders(builder: HeadersInterceptor.Builder?) {
		// The parent's headers are added first, then these two; with a null builder none of them
		// is added.
		super.onAddHeaders(builder)
		builder?.addHeader(
			"Authorization",
			Credentials.basic(
				getString(StringResources.nautical_search_host_auth_user),
				getString(StringResources.nautical_search_host_auth_secret)
			)
		)
		builder?.addHeader(
			"Accept",
			"application/json"
		)
	}
}
