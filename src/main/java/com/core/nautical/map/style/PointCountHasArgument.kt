/*
 * Supplies "point_count" as the argument of has in NotPointCountHas, testing whether a feature
 * carries that property.
 */
package com.core.nautical.map.style

import com.mapbox.maps.extension.style.expressions.generated.Expression

internal object PointCountHasArgument : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(builder: Expression.ExpressionBuilder) {
        builder.literal("point_count")
    }
}
