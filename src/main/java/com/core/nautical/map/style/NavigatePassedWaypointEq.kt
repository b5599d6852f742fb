/*
 * Builds a test that is true when "type" equals the START_WAYPOINT_PASSED label, not the
 * PASSED_WAYPOINT label, so only a passed start matches it.
 */
package com.core.nautical.map.style

import com.core.nautical.map.viewmodel.NavigateTypeIcon
import com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder

internal object NavigatePassedWaypointEq : (ExpressionBuilder) -> Unit {
    override fun invoke(builder: ExpressionBuilder) {
        with(builder) {
            this.get(
                NavigatePassedTypeKey as (ExpressionBuilder.() -> Unit)
            )

            literal(NavigateTypeIcon.START_WAYPOINT_PASSED.label)
        }
    }
}
