/*
 * Emits the property name "price", which GasStationPriceSwitchCase reads through get for electric
 * stations with a price.
 */
package com.core.nautical.map.style

import com.mapbox.maps.extension.style.expressions.generated.Expression

internal object ElectricPriceKey : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(builder: Expression.ExpressionBuilder) {
        builder.literal("price")
    }
}
