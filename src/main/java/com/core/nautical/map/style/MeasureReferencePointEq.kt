/*
 * Adds the operands that compare the feature's "type" property with "REFERENCE_POINT", for the eq
 * condition in MeasureDistanceSwitchCase.
 */
package com.core.nautical.map.style

import com.mapbox.maps.extension.style.expressions.generated.Expression

internal object MeasureReferencePointEq : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(builder: Expression.ExpressionBuilder) {
        builder.get(MeasureReferenceTypeKey)
        builder.literal("REFERENCE_POINT")
    }
}
