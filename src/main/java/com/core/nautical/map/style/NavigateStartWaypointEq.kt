/*
 * Builds ["==", ["get", "type"], label] with the START_WAYPOINT label; the offset case checks it
 * first, so a start waypoint returns "bottom".
 */
package com.core.nautical.map.style

import com.core.nautical.map.viewmodel.NavigateTypeIcon
import com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder

internal object NavigateStartWaypointEq : (ExpressionBuilder) -> Unit {
    override fun invoke(builder: ExpressionBuilder) {
        with(builder) {
            get(
                NavigateStartTypeKey as (ExpressionBuilder.() -> Unit)
            )

            literal(NavigateTypeIcon.START_WAYPOINT.label)
        }
    }
}
