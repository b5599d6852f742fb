/*
 * Builds case arguments that yield a two-number list: [0, -20] for the reference-point feature and
 * [0, 0] for every other feature.
 */
package com.core.nautical.map.style

import com.mapbox.maps.extension.style.expressions.generated.Expression

internal object MeasureDistanceSwitchCase : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(builder: Expression.ExpressionBuilder) {
        builder.eq(MeasureReferencePointEq)
        builder.literal(listOf<Double>(0.0, -20.0))
        builder.literal(listOf(0.0, 0.0))
    }
}
