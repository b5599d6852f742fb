/*
 * Saved place count as a Long attribute; the helper below widens an Int.
 */
package app.analytics

data class NumberSavedPlaces(
    val value: Long
) : Attribute(
    name = "number_of_saved_places",
    typedValue = TypedValue.LongType(value),
)

fun NumberSavedPlacesAttribute(number: Int) = NumberSavedPlaces(number.toLong())
