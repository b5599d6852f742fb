/*
 * Holds an immutable pair of double coordinates, compared by value.
 */
package com.core.nautical.map.polygon

data class CoveragePoint(
    val x: Double,
    val y: Double
)
