/*
 * Configures a Retrofit provider for the IAIS service. The base URL comes from a string resource,
 * and requests get a Basic authorization header built from resource credentials plus a JSON Accept
 * header.
 */
package app.ais

import interceptor.HeadersInterceptor
import app.res.StringResources
import com.core.nautical.ais.service.IAIS
import com.core.nautical.retrofit.RetrofitServiceProvider
import okhttp3.Credentials

class AisServiceClient : RetrofitServiceProvider<IAIS>(IAIS::class.java) {

    override fun initServiceUrl() {
        mServiceUrl = getString(StringResources.ais_plus_api)
    }

    override fun onAddHeaders(addHeadersInterceptorBuilder: HeadersInterceptor.Builder) {
        // Calling super first keeps any headers the base provider adds, and these two are appended
        // after them.
        super.onAddHeaders(addHeadersInterceptorBuilder)
        val user = getString(StringResources.ais_plus_user)
        val pass = getString(StringResources.ais_plus_pass)

        addHeadersInterceptorBuilder.addHeader("Authorization", Credentials.basic(user, pass))
        addHeadersInterceptorBuilder.addHeader("Accept", "application/json")
    }

    override fun onLanguageChanged() {
    }
}
