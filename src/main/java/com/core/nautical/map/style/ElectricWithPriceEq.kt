/*
 * Adds the two operands of an equality test: the feature's "type" property and the
 * electric-with-price type value, so the enclosing eq is true only for those stations.
 */
package com.core.nautical.map.style

import com.core.nautical.gasstation.repo.GasStationTypeIcon
import com.mapbox.maps.extension.style.expressions.generated.Expression

internal object ElectricWithPriceEq : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(builder: Expression.ExpressionBuilder) {
        builder.get(ElectricTypeKey)
        builder.literal(GasStationTypeIcon.ELECTRIC_STATION_WITH_PRICE.type)
    }
}
