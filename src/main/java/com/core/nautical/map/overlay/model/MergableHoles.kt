package com.core.nautical.map.overlay.model

/**
 * Not a data class, so equality is by reference, not contents.
 */
class MergableHoles(
    val holes: Array<Array<Point>>
)
