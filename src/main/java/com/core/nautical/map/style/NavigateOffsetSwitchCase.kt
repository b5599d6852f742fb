/*
 * Fills a case expression with three type tests, each followed by its string result, and ends with
 * a default; the tests come from the start, passed-start and goal equality objects.
 */
package com.core.nautical.map.style

import com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder

// Start, passed start and goal waypoints get "bottom", everything else "center".
internal object NavigateOffsetSwitchCase : (ExpressionBuilder) -> Unit {
    override fun invoke(builder: ExpressionBuilder) {
        with(builder) {
            eq(
                NavigateStartWaypointEq as (ExpressionBuilder.() -> Unit)
            )
            literal("bottom")
            eq(
                NavigatePassedWaypointEq as (ExpressionBuilder.() -> Unit)
            )
            literal("bottom")
            eq(
                NavigateGoalWaypointEq as (ExpressionBuilder.() -> Unit)
            )
            literal("bottom")
            // Reached when none of the three tests match, for example PASSED_WAYPOINT,
            // ACTIVE_WAYPOINT or unknown types.
            literal("center")
        }
    }
}
