/*
 * Defines the map style choices, a set of raster tile layers each with its own source and layer
 * ids, and shared settings for offline tiles and label layers. The companion object builds offline
 * init options from a fixed 3 to 17 zoom range and the screen density read from the application
 * context.
 */
package com.core.nautical.map.configuration

import app.mapbox.MapboxOfflineInitOptions
import com.core.nautical.NauticalCoreApplication
import com.mapbox.maps.extension.style.sources.generated.Scheme

class MapboxConfiguration {

    enum class MapStyle(val url: String) {
        MapboxAerial("mapbox://styles/mapbox/satellite-streets-v12"),
        MapboxLand("mapbox://styles/mapbox/streets-v12"),
        Skippo("");

        /**
         * True only for MapboxAerial and MapboxLand, so Skippo gives false; the list is rebuilt on
         * each call.
         */
        val isMapbox get() = this in listOf(MapboxAerial, MapboxLand)
    }

    /**
     * Only zoom is kept as a property; url is a constructor parameter that survives only inside
     * urls.
     */
    enum class MapLayer(val zoom: Long, url: String) {
        Nautical(16, "https://tiles.example/geowebcache/service/tms1.0.0/nautical2x/{z}/{x}/{y}.png?v=20230723"),
        Aerial(20, "https://tiles.example/geowebcache/service/tms1.0.0/aerial/{z}/{x}/{y}.jpeg?v=20230723"),
        Land(20, "https://tiles.example/geowebcache/service/tms1.0.0/map2x/{z}/{x}/{y}.png?v=20230723"),
        Hybrid(17, "https://tiles.example/geowebcache/service/tms1.0.0/nautical_hybrid2x/{z}/{x}/{y}.png?v=20230723"),
        Hydrographica(17, "https://tiles.example/geowebcache/service/tms1.0.0/hydrographica2x/{z}/{x}/{y}.png?v=20230723"),
        HybridHydrographica(17, "https://tiles.example/geowebcache/service/tms1.0.0/hydrographica_hybrid2x/{z}/{x}/{y}.png?v=20230723");

        /**
         * Ids come from the entry name, so Nautical yields "Nautical-map-layer" and
         * "Nautical-map-source", and the ids never clash across entries.
         */
        val layerName = "$name-map-layer"
        val sourceName = "$name-map-source"

        /**
         * Every layer uses one URL, 256-pixel tiles and the TMS scheme, whose tile rows count
         * upward from the south.
         */
        val urls = listOf(url)
        val tileSize = 256L
        val scheme = Scheme.TMS
    }

    companion object SharedConfig {
        class ZoomRange(val minZoom: Double, val maxZoom: Double)

        val zoomRange = ZoomRange(3.0, 17.0)

        /**
         * Built when SharedConfig is first touched, so appContext must already be set by then.
         */
        val tileConfig = MapboxOfflineInitOptions(
            zoomRange.minZoom,
            zoomRange.maxZoom,
            NauticalCoreApplication.appContext.resources.displayMetrics.density
        )

        /**
         * Keeps the declaration order of MapLayer.
         */
        val mapLayers = MapLayer.entries

        val labelLayerIds = listOf(
            "continent-label",
            "country-label",
            "state-label",
            "settlement-major-label",
            "settlement-minor-label",
            "settlement-subdivision-label"
        )
    }
}
