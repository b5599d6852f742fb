package app.map.viewport

import com.mapbox.geojson.BoundingBox

/**
 * Grows the box around its centre by factorOffset. Example: west 10, east 20 at 1.5 becomes 7.5 to
 * 22.5.
 */
fun BoundingBox.expand(factorOffset: Double = 1.5): BoundingBox {
    // Step 1: Get the bounding box dimensions
    val width = this.east() - this.west()
    val height = this.north() - this.south()

    // Step 2: Calculate the horizontal and vertical padding
    val horizontalPadding = width * factorOffset
    val extraHorizontalPadding = horizontalPadding - width
    val verticalPadding = height * factorOffset
    val extraVerticalPadding = verticalPadding - height

    // Step 3: Calculate the expanded bounds
    val newWest = (this.west() - (extraHorizontalPadding * 0.5))
        .coerceAtLeast(-180.0)
        .coerceAtMost(180.0)  // Don't go beyond the longitude range (-180 to 180)
    val newSouth = (this.south() - (extraVerticalPadding * 0.5))
        .coerceAtLeast(-90.0)
        .coerceAtMost(90.0)  // Don't go beyond the latitude range (-90 to 90)
    // East is built from the clamped west, so a west clamp shifts the box instead of shrinking it.
    val newEast = (newWest + horizontalPadding)
        .coerceAtMost(180.0)
        .coerceAtLeast(-180.0)
    val newNorth = (newSouth + verticalPadding)
        .coerceAtMost(90.0)
        .coerceAtLeast(-90.0)

    // Step 4: Return the new expanded bounding box
    val new = BoundingBox.fromLngLats(
        newWest,
        newSouth,
        newEast,
        newNorth
    )
    return new
}
