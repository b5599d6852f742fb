/*
 * Pairs the raw meters-per-pixel scale with its density-normalized value.
 */
package app.map.viewport

data class MetersPerPixel(
    val original: Double,
    val normalized: Double,
)
