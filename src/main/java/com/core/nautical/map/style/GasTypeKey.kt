/*
 * Emits the property name "type", which GasWithPriceEq reads through get to find gas stations with
 * a price.
 */
package com.core.nautical.map.style

import com.mapbox.maps.extension.style.expressions.generated.Expression

internal object GasTypeKey : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(builder: Expression.ExpressionBuilder) {
        builder.literal("type")
    }
}
