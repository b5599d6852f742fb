/*
 * Configures the Retrofit service for the update configuration endpoint. Gson parses replies, and
 * the base URL comes from a string resource. Added headers carry Basic credentials read from
 * resources.
 */
package com.core.nautical.forcedupdate

import com.core.nautical.retrofit.RetrofitServiceProvider
import interceptor.HeadersInterceptor
import okhttp3.Credentials
import app.res.StringResources
import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

class ForcedUpdateService : RetrofitServiceProvider<IForcedUpdateService>(
    IForcedUpdateService::class.java
) {

    override fun getConverterFactory(): Converter.Factory =
        GsonConverterFactory.create()

    override fun initServiceUrl() {
        mServiceUrl = getString(StringResources.nautical_hub_base_url)
    }

    /**
     * Super runs first so the base headers stay, then Authorization is appended. A null builder
     * adds nothing.
     */
    override fun onAddHeaders(headers: HeadersInterceptor.Builder?) {
        super.onAddHeaders(headers)
        headers?.apply {
            val mUsername = getString(StringResources.nautical_hub_host_user)
            val mPassword = getString(StringResources.nautical_hub_host_secret)

            append(
                "Authorization",
                Credentials.basic(mUsername, mPassword)
            )
        }
    }

    override fun onLanguageChanged() {
        // Do nothing
    }
}
