/*
 * One segment of a drawn vector, with pixel length and optional labels.
 */
package com.core.nautical.map.annotation

data class VectorSection(
    val pixels: Double,
    val timeText: String?,
    val distText: String?,
    val width: Int,
)
