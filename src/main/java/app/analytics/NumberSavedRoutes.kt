/*
 * Saved route count as a Long attribute; the helper below widens an Int.
 */
package app.analytics

data class NumberSavedRoutes(
    val value: Long
) : Attribute(
    name = "number_of_saved_routes",
    typedValue = TypedValue.LongType(value),
)

fun NumberSavedRoutesAttribute(number: Int) = NumberSavedRoutes(number.toLong())
