/*
 * Models Firebase Analytics events as a name plus a string parameter map, which toBundle turns
 * into a Bundle for logEvent. Button and UI events send screen_name, button_name and button_type;
 * ScreenViewEvent sends Firebase's screen_view event with a screen name and class;
 * BookingLinkOpened sends only button_type.
 */
package app.ui.action

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.reflect.KClass

/** An event as Firebase Analytics logs it: its name and its parameters. */
sealed class AnalyticsEvent(val name: String, val params: Map<String, String?>) {

    /**
     * Null values are left out rather than sent empty, so a ButtonClick with buttonType null
     * yields a Bundle holding only screen_name and button_type.
     */
    fun toBundle(): Bundle = Bundle().apply { params.forEach { (k, v) -> if (v != null) putString(k, v) } }

    /** eventName is the action's key ("get_pro"), then the screen, the button's text and its kind. */
    open class ButtonClick(buttonName: String, analyticsSource: String, buttonType: String?, type: String) :
        AnalyticsEvent(buttonName, mapOf(SCREEN to analyticsSource, BUTTON to buttonType, TYPE to type)) {
        /**
         * Takes the event name and button_name from the item: ProSource with screen paywall gives
         * event get_pro with button_name Get Pro.
         */
        constructor(buttonName: ActionItem, analyticsSource: String, type: String) :
            this(buttonName.analyticsEventName, analyticsSource, buttonName.analyticsName, type)
    }

    class Click : ButtonClick {
        constructor(eventName: String, screen: String, label: String?, type: String) : super(eventName, screen, label, type)
        constructor(action: ActionItem, screen: String, type: String) : super(action, screen, type)
    }

    open class ScreenViewEvent(screenName: String, screenClass: String?) : AnalyticsEvent(
        FirebaseAnalytics.Event.SCREEN_VIEW,
        mapOf(FirebaseAnalytics.Param.SCREEN_NAME to screenName, FirebaseAnalytics.Param.SCREEN_CLASS to screenClass)
    ) {
        constructor(screenName: String, screenClass: KClass<*>) : this(screenName, screenClass.java.simpleName)
        constructor(screenName: String, screenClass: KClass<*>, screenStackTag: String?) : this(screenName, screenClass.java.simpleName)
        constructor(screenName: String, screenClass: Class<*>, screenStackTag: String?) : this(screenName, screenClass.simpleName)
        /**
         * The first argument becomes the screen name, and screenClass wins over screenStackTag for
         * the class parameter; when both are null, the class is left out of the Bundle.
         */
        constructor(screenType: String, screenStackTag: String?, screenClass: String?) : this(screenType, screenClass ?: screenStackTag)
    }

    class ScreenView(screenName: String, screenClass: KClass<*>) : ScreenViewEvent(screenName, screenClass)

    class UiInteraction(category: String, screen: String, action: String, type: String) :
        AnalyticsEvent(category, mapOf(SCREEN to screen, BUTTON to action, TYPE to type))

    class BookingLinkOpened(eventType: String) : AnalyticsEvent("booking_link_opened", mapOf(TYPE to eventType))

    companion object {
        const val SCREEN = "screen_name"
        const val BUTTON = "button_name"
        const val TYPE = "button_type"
    }
}
