package maps

/** The map type ids stored in MapPreferences.selectedMapType. */
object MapType {
    const val NAUTICAL = 2

    fun isNavionics(type: Int) = type == NAUTICAL
}
