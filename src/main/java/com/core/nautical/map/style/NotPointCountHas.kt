package com.core.nautical.map.style

import com.mapbox.maps.extension.style.expressions.generated.Expression

// Argument of a `not` expression: true for features that are not clusters.
internal object NotPointCountHas : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(builder: Expression.ExpressionBuilder) {
        // has(point_count) holds for clusters; the enclosing not inverts it.
        builder.has(PointCountHasArgument)
    }
}
