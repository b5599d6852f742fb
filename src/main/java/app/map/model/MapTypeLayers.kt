/*
 * Picks the layers for an integer map type: 0, 3, 17 and 18 each get their own set, and any other
 * value gets Nautical alone, in a fresh mutable list on each call.
 */
package app.map.model

import com.core.nautical.map.configuration.MapboxConfiguration.MapLayer

object MapTypeLayers {
    fun layersFor(mapType: Int): MutableList<MapLayer> = when (mapType) {
        0 -> mutableListOf(MapLayer.Land)
        3 -> mutableListOf(MapLayer.Aerial, MapLayer.Hybrid)
        17 -> mutableListOf(MapLayer.Hydrographica)
        18 -> mutableListOf(MapLayer.Aerial, MapLayer.HybridHydrographica)
        else -> mutableListOf(MapLayer.Nautical)
    }
}
