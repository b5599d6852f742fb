/*
 * String attribute harborguide_subscription_status; value defaults to AttributeValues.active when
 * omitted.
 */
package app.analytics

data class HamnguidenSubscriptionStatus(
    val value: String = AttributeValues.active
) : Attribute(
    name = "harborguide_subscription_status",
    typedValue = TypedValue.StringType(value)
)
