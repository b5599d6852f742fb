/*
 * Builds case arguments that return the feature's "price" when it is a gas or electric station
 * with a price, tested in that order, and an empty string for every other feature.
 */
package com.core.nautical.map.style

import com.mapbox.maps.extension.style.expressions.generated.Expression

internal object GasStationPriceSwitchCase : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(builder: Expression.ExpressionBuilder) {
        builder.eq(GasWithPriceEq)
        builder.get(GasPriceKey)
        builder.eq(ElectricWithPriceEq)
        builder.get(ElectricPriceKey)
        builder.literal("")
    }
}
