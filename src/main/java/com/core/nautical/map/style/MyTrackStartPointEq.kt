/*
 * Builds the test ["==", ["get", "type"], "START_POINT"], which is the first condition in the
 * my-track icon case expression.
 */
package com.core.nautical.map.style

import com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder

internal object MyTrackStartPointEq : (ExpressionBuilder) -> Unit {
    override fun invoke(builder: ExpressionBuilder) {
        with(builder) {
            get(
                MyTrackStartTypeKey as (ExpressionBuilder.() -> Unit)
            )
            literal("START_POINT")
        }
    }
}
