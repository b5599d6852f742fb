/*
 * Supplies the upper zoom stop, zoom 20 mapped to 1.2, for ZoomInterpolation's linear
 * interpolation.
 */
package com.core.nautical.map.fragment

import com.mapbox.maps.extension.style.expressions.generated.Expression

internal object HighStop : Function1<Expression.ExpressionBuilder, Unit> {
    override fun invoke(builder: Expression.ExpressionBuilder) {
        builder.literal(20.0)
        builder.literal(1.2)
    }
}
