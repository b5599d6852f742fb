/*
 * Emits the property name "type", which ElectricWithPriceEq reads through get to compare with a
 * station type.
 */
package com.core.nautical.map.style

import com.mapbox.maps.extension.style.expressions.generated.Expression

internal object ElectricTypeKey : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(builder: Expression.ExpressionBuilder) {
        builder.literal("type")
    }
}
