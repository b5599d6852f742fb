/*
 * Wraps a Boolean as the attribute named pro_subscriber.
 */
package app.analytics

data class ProSubscriber(
    val value: Boolean
) : Attribute(
    name = "pro_subscriber",
    typedValue = TypedValue.BooleanType(value),
)
