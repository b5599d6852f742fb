package com.core.nautical.map.style

import com.mapbox.maps.extension.style.expressions.dsl.generated.switchCase
import com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder
import com.mapbox.maps.extension.style.layers.generated.SymbolLayerDsl

/**
 * Symbol layer setup for the active navigation marker: icon image and anchor are
 * picked per feature by switch-case expressions.
 */
internal object NavigateActiveSymbolLayer : (SymbolLayerDsl) -> Unit {
    override fun invoke(symbolLayer: SymbolLayerDsl) {
        // Draw the marker even when it collides with other symbols, so collision never hides the
        // active position.
        symbolLayer.iconAllowOverlap(true)
        symbolLayer.iconImage(switchCase(NavigateIconSwitchCase as (ExpressionBuilder.() -> Unit)))
        symbolLayer.iconAnchor(switchCase(NavigateOffsetSwitchCase as (ExpressionBuilder.() -> Unit)))
    }
}
