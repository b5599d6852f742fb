/*
 * Emits the property name "type", which MeasureReferencePointEq reads through get.
 */
package com.core.nautical.map.style

import com.mapbox.maps.extension.style.expressions.generated.Expression

internal object MeasureReferenceTypeKey : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(builder: Expression.ExpressionBuilder) {
        builder.literal("type")
    }
}
