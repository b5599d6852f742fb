/*
 * Emits "type", the same key the start-point test uses, so both tests read one property.
 */
package com.core.nautical.map.style

import com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder

internal object MyTrackStopTypeKey : (ExpressionBuilder) -> Unit {
    override fun invoke(builder: ExpressionBuilder) {
        builder.literal("type")
    }
}
