/*
 * Wraps a Boolean as the attribute named hydrographica_subscriber.
 */
package app.analytics

data class HydrographicaSubscriber(
    val value: Boolean
) : Attribute(
    name = "hydrographica_subscriber",
    typedValue = TypedValue.BooleanType(value)
)
