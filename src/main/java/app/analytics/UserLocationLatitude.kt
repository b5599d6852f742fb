/*
 * Wraps a Double as attribute user_location_latitude, with no range check.
 */
package app.analytics

data class UserLocationLatitude(
    val value: Double
) : Attribute(
    name = "user_location_latitude",
    typedValue = TypedValue.DoubleType(value),
)
