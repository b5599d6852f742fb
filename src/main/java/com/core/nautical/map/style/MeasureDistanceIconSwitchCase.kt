/*
 * Builds case arguments that pick the measurement icon: the reference point gets its own image,
 * and every other feature falls back to the screen-centre image.
 */
package com.core.nautical.map.style

import com.mapbox.maps.extension.style.expressions.generated.Expression

internal object MeasureDistanceIconSwitchCase : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(builder: Expression.ExpressionBuilder) {
        switchEqExpressionTypeIcon(
            builder,
            "REFERENCE_POINT",
            "REFERENCE_POINT_IMAGE_ID"
        )
        builder.literal("SCREEN_CENTER_IMAGE_ID")
    }
}
