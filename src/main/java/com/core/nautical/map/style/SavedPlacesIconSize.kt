package com.core.nautical.map.style

import com.mapbox.maps.extension.style.expressions.generated.Expression

// Known color indices get a reduced icon size; anything else keeps the full size.
internal object SavedPlacesIconSize : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(builder: Expression.ExpressionBuilder) {
        // Indices 0 to 4 match SavedPlacesIconImage. Keep both lists in step.
        switchEqExpressionColorSize(builder, 0L, 0.8)
        switchEqExpressionColorSize(builder, 1L, 0.8)
        switchEqExpressionColorSize(builder, 2L, 0.8)
        switchEqExpressionColorSize(builder, 3L, 0.8)
        switchEqExpressionColorSize(builder, 4L, 0.8)
        // Fallback: any other value is drawn at full scale 1.
        builder.literal(1L)
    }
}
