/*
 * Supplies the lower zoom stop, zoom 0 mapped to 0.6, for ZoomInterpolation's linear
 * interpolation.
 */
package com.core.nautical.map.fragment

import com.mapbox.maps.extension.style.expressions.generated.Expression

internal object LowStop : Function1<Expression.ExpressionBuilder, Unit> {
    override fun invoke(builder: Expression.ExpressionBuilder) {
        builder.literal(0.0)
        builder.literal(0.6)
    }
}
