/*
 * Creates Retrofit clients through RetrofitServiceProvider and fixes each client's base URL when
 * the Provider is built. IRevGeoCode gets the reverse-geocode URL, and every other interface gets
 * the hub URL plus a Basic Authorization header.
 */
package network

import app.res.StringResources
import com.core.nautical.retrofit.RetrofitServiceProvider
import com.core.nautical.revgeo.rest.IRevGeoCode
import interceptor.HeadersInterceptor
import okhttp3.Credentials

/** Builds the clients that have no provider of their own: IRevGeoCode on its host, the others (IHubWeather) on the hub. */
class ServiceGenerator {

    /**
     * Reified shortcut: the type argument's class is passed to the overload below.
     */
    inline fun <reified S> createService(): S = createService(S::class.java)

    /**
     * Builds a new Provider on each call.
     */
    fun <S> createService(service: Class<S>): S = Provider(service).createService()

    private class Provider<S>(service: Class<S>) : RetrofitServiceProvider<S>(service) {
        private val hub = service != IRevGeoCode::class.java

        init {
            mServiceUrl = getString(if (hub) StringResources.nautical_hub_base_url else StringResources.rev_geo_code_url)
        }

        override fun initServiceUrl() {}

        override fun onAddHeaders(builder: HeadersInterceptor.Builder) {
            // Only hub clients get the header, so reverse-geocode requests go without credentials.
            if (hub) builder.add("Authorization", Credentials.basic(getString(StringResources.nautical_hub_host_user), getString(StringResources.nautical_hub_host_secret)))
        }

        override fun onLanguageChanged() {}
    }
}
