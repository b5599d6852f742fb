package com.core.nautical.map.style

import com.core.nautical.ais.repository.AISBoatType
import com.mapbox.maps.extension.style.expressions.generated.Expression

/**
 * Switch-case branches mapping each AIS boat type to its icon, falling back to
 * the cluster icon.
 */
internal object AisBoatIconCases : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(builder: Expression.ExpressionBuilder) {
        // There is one case per enum entry, so a new AISBoatType gets its icon case automatically.
        AISBoatType.entries.forEach { boatType ->
            switchEqExpressionTypeIcon(builder, boatType.name, boatType.iconId)
        }
        // Fallback for types that match no entry name.
        builder.literal("CLUSTER_AIS_IMAGE_ID")
    }
}
