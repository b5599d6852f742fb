/*
 * Builds case arguments that map a station's type to an icon name. Each of the four single-station
 * types, gas or electric and with or without a price, gets its own image. The cases are tried in
 * the order written, and the first match wins.
 */
package com.core.nautical.map.style

import com.core.nautical.gasstation.repo.GasStationTypeIcon
import com.mapbox.maps.extension.style.expressions.generated.Expression

internal object GasStationSwitchCase : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(builder: Expression.ExpressionBuilder) {
        switchEqExpressionTypeIcon(
            builder,
            GasStationTypeIcon.GAS_STATION_WITHOUT_PRICE.type,
            "SINGLE_GAS_STATION"
        )
        switchEqExpressionTypeIcon(
            builder,
            GasStationTypeIcon.ELECTRIC_STATION_WITHOUT_PRICE.type,
            "SINGLE_ELECTRIC_STATION"
        )
        switchEqExpressionTypeIcon(
            builder,
            GasStationTypeIcon.GAS_STATION_WITH_PRICE.type,
            "SINGLE_GAS_STATION_PRICE"
        )
        switchEqExpressionTypeIcon(
            builder,
            GasStationTypeIcon.ELECTRIC_STATION_WITH_PRICE.type,
            "SINGLE_ELECTRIC_STATION_PRICE"
        )
        // Fallback image for any feature that matches none of the four cases above.
        builder.literal("CLUSTER_GAS_STATION")
    }
}
