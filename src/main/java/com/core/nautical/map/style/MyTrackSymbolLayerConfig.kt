/*
 * Styles my-track symbols with an icon chosen by type and a fixed offset, and draws the icons even
 * where they collide.
 */
package com.core.nautical.map.style

import com.mapbox.maps.extension.style.expressions.dsl.generated.literal
import com.mapbox.maps.extension.style.expressions.dsl.generated.switchCase
import com.mapbox.maps.extension.style.layers.generated.SymbolLayerDsl

internal object MyTrackSymbolLayerConfig : (SymbolLayerDsl) -> Unit {
    override fun invoke(symbolLayer: SymbolLayerDsl) {
        with(symbolLayer) {
            iconImage(
                switchCase(MyTrackIconSwitchCase)
            )
            // [0, -20] lifts each icon 20 pixels, because positive y points down.
            iconOffset(
                literal(listOf(0.0, -20.0))
            )
            iconAllowOverlap(true)
        }
    }
}
