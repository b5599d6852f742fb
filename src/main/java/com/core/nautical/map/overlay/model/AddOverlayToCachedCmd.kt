/*
 * Pairs a version and coverage names with a typed AddOverlayCmd; a plain class, so it compares by
 * reference.
 */
package com.core.nautical.map.overlay.model

class AddOverlayToCachedCmd(
    val version: Int,
    val coverages: List<String>,
    val cmd: AddOverlayCmd
)
