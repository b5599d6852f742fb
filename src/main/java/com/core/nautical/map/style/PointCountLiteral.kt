/*
 * Adds the single string literal "point_count" to the builder, the same output as
 * PointCountHasArgument.
 */
package com.core.nautical.map.style

import com.mapbox.maps.extension.style.expressions.generated.Expression

internal object PointCountLiteral : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(builder: Expression.ExpressionBuilder) {
        builder.literal("point_count")
    }
}
