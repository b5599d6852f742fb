package com.core.nautical.map.style

import com.mapbox.maps.extension.style.expressions.generated.Expression

/**
 * Higher zoom stop of the AIS icon size interpolation.
 */
internal class AisIconSizeHighZoom(
    private val isCluster: Boolean,
) : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(builder: Expression.ExpressionBuilder) {
        // This zoom must stay above the low stop (5 or 14), because interpolation stops ascend.
        builder.literal(if (isCluster) 11L else 17L)
        builder.literal(if (isCluster) 0.5 else 0.6)
    }
}
