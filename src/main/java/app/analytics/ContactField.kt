/*
 * Contact fields holding only a string, with no attribute name or TypedValue.
 */
package app.analytics

sealed class ContactField : Attributable {
    data class FirstName(val value: String) : ContactField()
    data class LastName(val value: String) : ContactField()
    data class Email(val value: String) : ContactField()
}
