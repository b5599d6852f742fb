/*
 * Wraps a Double as attribute home_harbour_longitude, with no range check.
 */
package app.analytics

data class HomeHarbourLongitude(
    val value: Double
) : Attribute(
    name = "home_harbour_longitude",
    typedValue = TypedValue.DoubleType(value)
)
