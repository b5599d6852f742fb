/*
 * Holds at most one line layer of each kind, each in its own typed slot that accepts only that
 * kind; every slot defaults to null for an absent kind, and copy() can swap one slot while keeping
 * the others.
 */
package com.core.nautical.map.style

import com.core.nautical.map.style.LineLayer.AnchorGuardLineLayer
import com.core.nautical.map.style.LineLayer.MeasureDistanceLineLayer
import com.core.nautical.map.style.LineLayer.MyTrackLineLayer
import com.core.nautical.map.style.LineLayer.NavigateBetweenWaypointsLineLayer
import com.core.nautical.map.style.LineLayer.NavigateNextLineLayer
import com.core.nautical.map.style.LineLayer.PlotterLineLayer

data class LineLayers(
    val measureDistanceLayer: MeasureDistanceLineLayer? = null,
    val anchorGuardLineLayer: AnchorGuardLineLayer? = null,
    val plotterLayer: PlotterLineLayer? = null,
    val myTrackLayer: MyTrackLineLayer? = null,
    val navigateNextLineLayer: NavigateNextLineLayer? = null,
    val navigateBetweenWaypointsLineLayer: NavigateBetweenWaypointsLineLayer? = null
)
