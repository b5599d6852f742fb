/*
 * Builds case arguments that choose a harbor icon. Guest and natural harbors get their single
 * icons, checked in that order, and anything else gets the cluster icon.
 */
package com.core.nautical.map.style

import com.mapbox.maps.extension.style.expressions.generated.Expression

internal object HarborSwitchCase : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(builder: Expression.ExpressionBuilder) {
        switchEqExpressionTypeIcon(
            builder,
            "GUEST_HARBOR",
            "SINGLE_GUEST_HARBOR"
        )
        switchEqExpressionTypeIcon(
            builder,
            "NATURAL_HARBOR",
            "SINGLE_NATURAL_HARBOR"
        )
        builder.literal("CLUSTER_HARBOR")
    }
}
