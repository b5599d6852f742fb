package com.core.nautical.map.style

import com.mapbox.maps.extension.style.expressions.dsl.generated.get
import com.mapbox.maps.extension.style.layers.generated.SymbolLayerDsl
import com.mapbox.maps.extension.style.layers.properties.generated.IconRotationAlignment

/**
 * Symbol layer setup for AIS boats: icon by boat type, rotated by the feature's
 * rotation and aligned to the map.
 */
internal object AisSymbolLayer : (SymbolLayerDsl) -> Unit {
    override fun invoke(symbolLayer: SymbolLayerDsl) {
        symbolLayer.iconImage(aisBoatIconExpression())
        // Rotation comes from each feature's "rotation" property.
        symbolLayer.iconRotate(get(AisRotationExpression))
        // MAP alignment turns icons with the map, so headings stay true as the map rotates.
        symbolLayer.iconRotationAlignment(IconRotationAlignment.MAP)
        symbolLayer.iconAllowOverlap(true)
    }

}
