/*
 * Builds ["==", ["get", "type"], "STOP_POINT"], the second my-track icon condition; a feature that
 * matches it gets the stop image.
 */
package com.core.nautical.map.style

import com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder

internal object MyTrackStopPointEq : (ExpressionBuilder) -> Unit {

    override fun invoke(builder: ExpressionBuilder) {
        with(builder) {
            get(
                MyTrackStopTypeKey as (ExpressionBuilder.() -> Unit)
            )
            literal("STOP_POINT")
        }
    }
}
