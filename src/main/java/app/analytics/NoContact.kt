/*
 * Wraps a Boolean as the attribute named no_contact.
 */
package app.analytics

data class NoContact(
    val value: Boolean
) : Attribute(
    name = "no_contact",
    typedValue = TypedValue.BooleanType(value),
)
