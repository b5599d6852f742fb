/*
 * Receives analytics events from UI actions. Every default method forwards to one of two abstract
 * methods: general events go to onProductClicked and screen views go to onProductDetailClicked.
 * Implementers therefore handle each kind of event only once.
 */
package app.ui.action

import com.core.nautical.analytics.UserProperty

interface ActionListener {
    fun onProductClicked(item: AnalyticsEvent)
    fun onProductDetailClicked(item: AnalyticsEvent.ScreenViewEvent)
    /**
     * User properties have no default route, so implementers must handle them here.
     */
    fun onAnalyticsEvent(item: UserProperty)
    fun onAnalyticsEvent(item: AnalyticsEvent) = onProductClicked(item)
    fun track(item: AnalyticsEvent) = onProductClicked(item)
    fun send(item: AnalyticsEvent) = onProductClicked(item)
    fun sendAnalytics(item: AnalyticsEvent) = onProductClicked(item)
    fun trackScreen(item: AnalyticsEvent.ScreenViewEvent) = onProductDetailClicked(item)
    fun trackScreenView(item: AnalyticsEvent.ScreenViewEvent) = onProductDetailClicked(item)
    fun onScreenViewed(item: AnalyticsEvent.ScreenViewEvent) = onProductDetailClicked(item)
}
