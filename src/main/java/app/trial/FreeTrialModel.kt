/*
 * Wraps a trial period string; days and value both return it unchanged.
 */
package app.trial

data class FreeTrialModel(
    val period: String,
) {
    val days get() = period
    val value get() = period
}
