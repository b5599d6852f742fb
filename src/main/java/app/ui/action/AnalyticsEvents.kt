/*
 * A function named like the type; it builds BookingLinkOpened for eventType.
 */
package app.ui.action

object AnalyticsEvents {
    fun AnalyticsEvent(eventType: String): AnalyticsEvent = AnalyticsEvent.BookingLinkOpened(eventType)
}
