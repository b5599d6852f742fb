/*
 * String attribute pro_subscription_status; value defaults to AttributeValues.active when omitted.
 */
package app.analytics

data class ProSubscriptionStatus(
    val value: String = AttributeValues.active
) : Attribute(
    name = "pro_subscription_status",
    typedValue = TypedValue.StringType(value)
)
