// Stand-in for the Mapbox Maps viewport states (not served).
package com.mapbox.maps.plugin.viewport.state

import com.mapbox.maps.plugin.viewport.data.FollowPuckViewportStateOptions
import com.mapbox.maps.plugin.viewport.data.OverviewViewportStateOptions

sealed interface ViewportState

class FollowPuckViewportState(val options: FollowPuckViewportStateOptions) : ViewportState

class OverviewViewportState(val options: OverviewViewportStateOptions) : ViewportState
