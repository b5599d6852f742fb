/*
 * Builds a linear interpolation on zoom from 0.6 at zoom 0 to 1.2 at zoom 20, so zoom 10 gives
 * 0.9.
 */
package com.core.nautical.map.fragment

import com.mapbox.maps.extension.style.expressions.generated.Expression

internal object ZoomInterpolation : Function1<Expression.InterpolatorBuilder, Unit> {
    override fun invoke(builder: Expression.InterpolatorBuilder) {
        builder.linear()
        builder.zoom()
        builder.stop(
            LowStop,
        )
        builder.stop(
            HighStop,
        )
    }
}
