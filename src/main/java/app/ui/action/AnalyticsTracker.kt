/*
 * Sends each event to Firebase Analytics through logEvent with its name and toBundle, and screen
 * views take the same path. A UserId property becomes the user id, and every other property
 * becomes a named user property.
 */
package app.ui.action

import com.core.nautical.analytics.UserProperty
import com.google.firebase.analytics.FirebaseAnalytics

/** The one tracker: events and user properties go to Firebase Analytics. */
open class AnalyticsTracker(private val firebaseAnalytics: FirebaseAnalytics) : ActionListener {
    override fun onProductClicked(item: AnalyticsEvent) = firebaseAnalytics.logEvent(item.name, item.toBundle())

    override fun onProductDetailClicked(item: AnalyticsEvent.ScreenViewEvent) = onProductClicked(item)

    override fun onAnalyticsEvent(item: UserProperty) {
        if (item is UserProperty.UserId) firebaseAnalytics.setUserId(item.value)
        else firebaseAnalytics.setUserProperty(item.name, item.value)
    }
}
