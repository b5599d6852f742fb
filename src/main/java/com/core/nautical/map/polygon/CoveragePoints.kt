/*
 * Groups point lists under holes; each inner list is one ordered point sequence.
 */
package com.core.nautical.map.polygon

data class CoveragePoints(
    val holes: List<List<CoveragePoint>>
)
