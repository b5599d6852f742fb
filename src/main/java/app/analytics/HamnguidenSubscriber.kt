/*
 * Wraps a Boolean as the attribute named harborguide_subscriber.
 */
package app.analytics

data class HamnguidenSubscriber(
    val value: Boolean
) : Attribute(
    name = "harborguide_subscriber",
    typedValue = TypedValue.BooleanType(value),
)
