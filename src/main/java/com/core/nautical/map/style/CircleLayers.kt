/*
 * Holds an optional anchor guard circle layer; it defaults to null when none is supplied.
 */
package com.core.nautical.map.style

data class CircleLayers(
    val anchorGuardLayer: FillLayer.AnchorGuardCircleLayer? = null
)
