package com.core.nautical.map.style

import com.mapbox.maps.extension.style.expressions.dsl.generated.switchCase
import com.mapbox.maps.extension.style.layers.generated.SymbolLayerDsl

/**
 * Symbol layer setup for saved places: icon image and size depend on the place color.
 */
internal object SavedPlacesSymbolLayer : (SymbolLayerDsl) -> Unit {
    override fun invoke(symbolLayer: SymbolLayerDsl) {
        // The image and size switches key on the same color indices.
        symbolLayer.iconImage(switchCase(SavedPlacesIconImage))
        symbolLayer.iconSize(switchCase(SavedPlacesIconSize))
        // Overlap is allowed so collisions never drop saved place markers.
        symbolLayer.iconAllowOverlap(true)
    }
}
