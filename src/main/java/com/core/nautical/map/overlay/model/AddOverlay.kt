package com.core.nautical.map.overlay.model

import com.core.nautical.map.polygon.CoveragePoint as Point

/**
 * Default id shared with RemoveOverlay, so a default removal targets the overlay added with the
 * default id.
 */
const val MYVR_OVERLAY_OBJECT_ID = "map_overlay"

data class AddOverlay(
    val holes: Array<Array<Point>>,
    val type: String = "poly",
    val id: String = MYVR_OVERLAY_OBJECT_ID,
    val closed: Boolean = true,
    val points: List<Point> = listOf(
        Point(0.0, 0.0),
        Point(0.0, 0.0),
        Point(0.0, 0.0),
        Point(0.0, 0.0)
    )
) {

    /**
     * Overridden because a data class compares array properties by reference; holes is compared
     * here with contentDeepEquals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddOverlay) return false

        if (!holes.contentDeepEquals(other.holes)) return false
        if (type != other.type) return false
        if (id != other.id) return false
        if (closed != other.closed) return false
        if (points != other.points) return false

        return true
    }

    /**
     * Must hash the same fields as equals, with contentDeepHashCode for holes, to stay consistent with
     * it.
     */
    override fun hashCode(): Int {
        var result = holes.contentDeepHashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + closed.hashCode()
        result = 31 * result + points.hashCode()
        return result
    }
}
