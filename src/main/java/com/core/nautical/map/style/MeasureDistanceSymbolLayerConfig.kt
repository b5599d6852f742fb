/*
 * Configures a symbol layer so that both icon image and icon offset come from per-feature case
 * expressions, built by the measure-distance icon and offset objects.
 */
package com.core.nautical.map.style

import com.mapbox.maps.extension.style.expressions.dsl.generated.switchCase
import com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder
import com.mapbox.maps.extension.style.layers.generated.SymbolLayerDsl

internal object MeasureDistanceSymbolLayerConfig : (SymbolLayerDsl) -> Unit {
    override fun invoke(symbolLayer: SymbolLayerDsl) {
        with(symbolLayer) {
            iconImage(
                switchCase(MeasureDistanceIconSwitchCase as (ExpressionBuilder.() -> Unit))
            )
            iconOffset(
                switchCase(MeasureDistanceSwitchCase as (ExpressionBuilder.() -> Unit))
            )
            // Overlap is allowed, so a measurement icon is still drawn when it collides with
            // another symbol.
            iconAllowOverlap(true)
        }
    }
}
