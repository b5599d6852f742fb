/*
 * Configures the Retrofit provider for IBoatBrandService. The base URL comes from a string
 * resource, and Gson reads and writes dates in yyyy-MM-dd form. Requests also get a Basic
 * Authorization header built from the host user and secret string resources, on top of the headers
 * the base class adds.
 */
package app.network.boatbrand

import interceptor.HeadersInterceptor
import app.res.StringResources
import com.core.nautical.drararo.rest.IBoatBrandService
import com.core.nautical.retrofit.RetrofitServiceProvider
import com.google.gson.GsonBuilder
import okhttp3.Credentials
import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

class BoatBrandServiceClient : RetrofitServiceProvider<IBoatBrandService>(IBoatBrandService::class.java) {

    override fun initServiceUrl() {
        mServiceUrl = getString(StringResources.nautical_hub_base_url)
    }

    override fun getConverterFactory(): Converter.Factory {
        return GsonConverterFactory.create(
            GsonBuilder()
                .setDateFormat("yyyy-MM-dd")
                .create()
        )
    }

    override fun onAddHeaders(builder: HeadersInterceptor.Builder?) {
        // The base class headers are added first. builder may be null, and then no Authorization
        // header is added.
        super.onAddHeaders(builder)
        builder?.addHeader(
            "Authorization", Credentials.basic(
                getString(StringResources.nautical_hub_host_user),
                getString(StringResources.nautical_hub_host_secret)
            )
        )
    }

    override fun onLanguageChanged() {
    }
}
