/*
 * Holds four nullable FillLayer slots; the type does not restrict which subclass each slot holds.
 */
package com.core.nautical.map.polygon

data class FillLayers(
    val dkCoverage: FillLayer?,
    val noCoverage: FillLayer?,
    val fiCoverage: FillLayer?,
    val seCoverage: FillLayer?
)
