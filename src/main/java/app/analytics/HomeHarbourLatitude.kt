/*
 * Wraps a Double as attribute home_harbour_latitude, with no range check.
 */
package app.analytics

data class HomeHarbourLatitude(
    val value: Double
) : Attribute(
    name = "home_harbour_latitude",
    typedValue = TypedValue.DoubleType(value)
)
