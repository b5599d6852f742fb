/*
 * Pairs coverage names with hole rings, each an array of points; it has no value equality.
 */
package com.core.nautical.map.overlay.model

import com.core.nautical.map.polygon.CoveragePoint as Point

class DefaultAppOverlay(
    val coverages: List<String>,
    val holes: Array<Array<Point>>
)
