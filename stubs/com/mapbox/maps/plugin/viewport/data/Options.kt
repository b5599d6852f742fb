// Stand-in for the Mapbox Maps viewport plugin options (not served).
package com.mapbox.maps.plugin.viewport.data

import com.mapbox.geojson.Geometry
import com.mapbox.maps.EdgeInsets

sealed class FollowPuckViewportStateBearing {
    data class Constant(val bearing: Double) : FollowPuckViewportStateBearing()
    object SyncWithLocationPuck : FollowPuckViewportStateBearing()
}

data class FollowPuckViewportStateOptions(val padding: EdgeInsets?, val zoom: Double?, val bearing: FollowPuckViewportStateBearing?, val pitch: Double?) {
    class Builder {
        private var o = FollowPuckViewportStateOptions(EdgeInsets(0.0, 0.0, 0.0, 0.0), 16.35, FollowPuckViewportStateBearing.SyncWithLocationPuck, 45.0)
        fun padding(v: EdgeInsets?) = apply { o = o.copy(padding = v) }
        fun zoom(v: Double?) = apply { o = o.copy(zoom = v) }
        fun bearing(v: FollowPuckViewportStateBearing?) = apply { o = o.copy(bearing = v) }
        fun pitch(v: Double?) = apply { o = o.copy(pitch = v) }
        fun build() = o
    }
}

data class OverviewViewportStateOptions(val geometry: Geometry?, val padding: EdgeInsets) {
    class Builder {
        private var o = OverviewViewportStateOptions(null, EdgeInsets(0.0, 0.0, 0.0, 0.0))
        fun geometry(v: Geometry) = apply { o = o.copy(geometry = v) }
        fun padding(v: EdgeInsets) = apply { o = o.copy(padding = v) }
        /**
         * Builds without a geometry and leaves it null, while Mapbox's builder throws
         * IllegalArgumentException when none was set.
         */
        fun build() = o
    }
}

data class DefaultViewportTransitionOptions(val maxDurationMs: Long) {
    class Builder {
        private var d = 3500L
        fun maxDurationMs(v: Long) = apply { d = v }
        fun build() = DefaultViewportTransitionOptions(d)
    }
}
