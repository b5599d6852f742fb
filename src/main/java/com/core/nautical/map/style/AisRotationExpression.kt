/*
 * Emits the single literal "rotation", which AisSymbolLayer wraps in get to turn each boat icon.
 */
package com.core.nautical.map.style

import com.mapbox.maps.extension.style.expressions.generated.Expression

internal object AisRotationExpression : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(builder: Expression.ExpressionBuilder) {
        builder.literal("rotation")
    }
}
