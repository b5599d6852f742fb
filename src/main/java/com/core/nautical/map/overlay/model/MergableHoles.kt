/*
 * Holds hole rings as nested point arrays; a plain class, so no content equality.
 */
package com.core.nautical.map.overlay.model

import com.core.nautical.map.polygon.CoveragePoint as Point

class MergableHoles(
    val holes: Array<Array<Point>>
)
