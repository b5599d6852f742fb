package com.core.nautical.map.style

import com.mapbox.maps.extension.style.expressions.generated.Expression

/**
 * Lower zoom stop of the AIS icon size interpolation.
 */
internal class AisIconSizeLowZoom(
    private val isCluster: Boolean,
) : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(builder: Expression.ExpressionBuilder) {
        // Zoom comes first, then size: clusters at 5 and boats at 14, both scale 0.3.
        builder.literal(if (isCluster) 5L else 14L)
        builder.literal(0.3)
    }
}
