/*
 * String status attribute whose value defaults to AttributeValues.active when omitted.
 */
package app.analytics

data class HydrographicaSubscriptionStatus(
    val value: String = AttributeValues.active
) : Attribute(
    name = "hydrographica_subcription_status",
    typedValue = TypedValue.StringType(value)
)
