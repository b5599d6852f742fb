/*
 * Holds a list of coverage strings, compared by value as a data class.
 */
package com.core.nautical.map.polygon

data class CoverageList(
    val coverages: List<String>
)
