/*
 * Builds a test that is true when a feature's "type" equals the goal waypoint label; the offset
 * case uses it to pick "bottom".
 */
package com.core.nautical.map.style

import com.core.nautical.map.viewmodel.NavigateTypeIcon
import com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder

internal object NavigateGoalWaypointEq : (ExpressionBuilder) -> Unit {
    override fun invoke(builder: ExpressionBuilder) {
        with(builder) {
            get(
                NavigateGoalTypeKey as (ExpressionBuilder.() -> Unit)
            )
            literal(NavigateTypeIcon.GOAL_WAYPOINT.label)
        }
    }
}
