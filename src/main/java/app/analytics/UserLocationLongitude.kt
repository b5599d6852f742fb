/*
 * Wraps a Double as attribute user_location_longitude, with no range check.
 */
package app.analytics

data class UserLocationLongitude(
    val value: Double
) : Attribute(
    name = "user_location_longitude",
    typedValue = TypedValue.DoubleType(value),
)
