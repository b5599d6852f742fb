/*
 * Gives a symbol layer one fixed icon image, found by its name in the map style.
 */
package com.core.nautical.map.style

import com.mapbox.maps.extension.style.layers.generated.SymbolLayerDsl

internal object AnchorIconSymbolLayer : (SymbolLayerDsl) -> Unit {
    override fun invoke(layer: SymbolLayerDsl) {
        layer.iconImage("center_point_image")
    }
}
