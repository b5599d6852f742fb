// Stand-in for the Mapbox Maps viewport transitions (not served).
package com.mapbox.maps.plugin.viewport.transition

import com.mapbox.maps.plugin.viewport.data.DefaultViewportTransitionOptions

interface ViewportTransition

class DefaultViewportTransition(val options: DefaultViewportTransitionOptions) : ViewportTransition

class ImmediateViewportTransition : ViewportTransition
