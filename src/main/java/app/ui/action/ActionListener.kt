package app.ui.action

import com.core.nautical.analytics.UserProperty

interface ActionListener {
    fun onProductClicked(item: AnalyticsEvent)
    /**
     * Product clicks accept any AnalyticsEvent; detail clicks accept only a ScreenViewEvent.
     */
    fun onProductDetailClicked(item: AnalyticsEvent.ScreenViewEvent)
    fun onAnalyticsEvent(item: UserProperty)
}
