/*
 * Styles the harbor symbol layer. HarborSwitchCase picks the icon for each feature, the icon is
 * drawn at its native size, and it stays visible even where it collides with other symbols.
 */
package com.core.nautical.map.style

import com.mapbox.maps.extension.style.expressions.dsl.generated.literal
import com.mapbox.maps.extension.style.expressions.dsl.generated.switchCase
import com.mapbox.maps.extension.style.layers.generated.SymbolLayerDsl

internal object HarborSymbolLayer : (SymbolLayerDsl) -> Unit {
    override fun invoke(layer: SymbolLayerDsl) {
        layer.iconImage(switchCase(HarborSwitchCase))
        layer.iconSize(literal(1L))
        layer.iconAllowOverlap(true)
    }
}
