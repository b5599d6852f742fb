/*
 * Bundles up to five optional map symbol layers, one per feature, into one value.
 */
package com.core.nautical.map.style

/**
 * Each slot defaults to null, so callers pass only the layers they have.
 */
data class SymbolLayers(
    val savedPlacesLayer : SymbolLayer.SavedPlaceSymbolLayer? = null,
    val measureDistanceLayer : SymbolLayer.MeasureDistanceSymbolLayer? = null,
    val navigateActiveWaypointsSymbolLayer : SymbolLayer.NavigateActiveWaypointsLayer? = null,
    val anchorGuardSymbolLayer : SymbolLayer.AnchorGuardSymbolLayer? = null,
    val myTrackSymbolLayer : SymbolLayer.MyTrackSymbolLayer? = null
)
