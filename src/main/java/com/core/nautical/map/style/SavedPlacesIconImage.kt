package com.core.nautical.map.style

import com.mapbox.maps.extension.style.expressions.generated.Expression

// Maps the saved place color index to its marker icon, falling back to the cluster icon.
internal object SavedPlacesIconImage : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(builder: Expression.ExpressionBuilder) {
        // Each call adds one case. All cases must come before the fallback literal.
        switchEqExpressionColorIcon(builder, 0L, "saved_place_orange_marker")
        switchEqExpressionColorIcon(builder, 1L, "saved_place_red_marker")
        switchEqExpressionColorIcon(builder, 2L, "saved_place_green_marker")
        switchEqExpressionColorIcon(builder, 3L, "saved_place_blue_marker")
        switchEqExpressionColorIcon(builder, 4L, "saved_place_purple_marker")
        // This final literal is the fallback. Any color value other than 0 to 4 gets the cluster
        // icon.
        builder.literal("CLUSTER_SAVED_PLACE")
    }
}
