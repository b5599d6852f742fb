/*
 * Provides the Retrofit-backed ITileVersion service; its base URL is read from the
 * tile_version_host string resource, and a language change triggers no action here.
 */
package com.core.nautical.map.tileversion.service

import com.core.nautical.retrofit.RetrofitServiceProvider
import app.res.StringResources

class TileVersionService :
    RetrofitServiceProvider<ITileVersion>(ITileVersion::class.java) {

    override fun initServiceUrl() {
        mServiceUrl = getString(StringResources.tile_version_host)
    }

    override fun onLanguageChanged() {
    }
}
