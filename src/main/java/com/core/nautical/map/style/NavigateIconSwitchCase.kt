/*
 * Fills one builder with five pairs, each linking a waypoint type label to an image id through
 * switchEqExpressionTypeIcon, and ends with a default image, in the condition-result-fallback
 * layout that a case expression takes.
 */
package com.core.nautical.map.style

import com.core.nautical.map.viewmodel.NavigateTypeIcon
import com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder

internal object NavigateIconSwitchCase : (ExpressionBuilder) -> Unit {
    override fun invoke(builder: ExpressionBuilder) {
        with(builder) {

            // Active waypoints map to the same image as the fallback, so an unknown type looks the
            // same as an active one.
            switchEqExpressionTypeIcon(
                this,
                NavigateTypeIcon.ACTIVE_WAYPOINT.label,
                "NAVIGATE_ACTIVE_DOT_IMAGE_ID"
            )

            switchEqExpressionTypeIcon(
                this,
                NavigateTypeIcon.PASSED_WAYPOINT.label,
                "NAVIGATE_PASSED_DOT_IMAGE_ID"
            )

            switchEqExpressionTypeIcon(
                this,
                NavigateTypeIcon.START_WAYPOINT.label,
                "NAVIGATE_START_ICON_IMAGE_ID"
            )

            switchEqExpressionTypeIcon(
                this,
                NavigateTypeIcon.START_WAYPOINT_PASSED.label,
                "NAVIGATE_START_PASSED_ICON_IMAGE_ID"
            )

            // Goal is the last explicit pair; the default literal must stay after every pair so it
            // remains the final argument.
            switchEqExpressionTypeIcon(
                this,
                NavigateTypeIcon.GOAL_WAYPOINT.label,
                "NAVIGATE_GOAL_ICON_IMAGE_ID"
            )

            // Fallback for any other type
            literal("NAVIGATE_ACTIVE_DOT_IMAGE_ID")
        }
    }

}
