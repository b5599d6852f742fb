package com.core.nautical.map.style

import com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder

// Picks the icon by the feature's "type" property; other types get no icon.
internal object MyTrackIconSwitchCase : (ExpressionBuilder) -> Unit {
    override fun invoke(builder: ExpressionBuilder) {
        with(builder) {
            // Each condition is followed by its image id; the first match wins.
            eq(
                MyTrackStartPointEq as (ExpressionBuilder.() -> Unit)
            )
            literal("MY_TRACK_START_IMAGE_ID")
            eq(
                MyTrackStopPointEq as (ExpressionBuilder.() -> Unit)
            )
            literal("MY_TRACK_STOP_IMAGE_ID")
            // This is the fallback and has no condition, so it must stay last.
            literal("")
        }
    }
}
