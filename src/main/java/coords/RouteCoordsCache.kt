package coords

/** Hands out increasing indices for the route points shown on the map. */
class RouteCoordsCache {
    private var index = 0

    fun nextIndex(): Int = index++
}
