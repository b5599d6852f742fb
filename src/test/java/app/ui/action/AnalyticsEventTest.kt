/*
 * Checks how analytics events are built and where they go. A ButtonClick takes its name either
 * from an action or from a given string, and puts screen, label and kind into its bundle. A
 * ScreenViewEvent maps to Firebase's screen_view parameters. A listener's track, onAnalyticsEvent
 * and trackScreen calls each land in one of its callbacks. The last test drives a real tracker
 * over a Firebase instance and passes when neither call throws.
 */
package app.ui.action

import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Runs under Robolectric with a plain Application, so none of the app's own start-up code runs
 * before these tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AnalyticsEventTest {
    @Test
    fun buttonClickFromAnActionCarriesItsKeyLabelScreenAndKind() {
        val e = AnalyticsEvent.ButtonClick(MenuAction, "startscreen", "icon")
        // The action form takes its event name from the action's key, while the bundle's BUTTON
        // holds the action's label.
        assertEquals("menu", e.name)
        val b = e.toBundle()
        assertEquals("startscreen", b.getString(AnalyticsEvent.SCREEN))
        assertEquals("Menu", b.getString(AnalyticsEvent.BUTTON))
        assertEquals("icon", b.getString(AnalyticsEvent.TYPE))
        // The four-string form takes the event name, screen, button label and kind, and its name
        // is used exactly as given.
        val pill = AnalyticsEvent.ButtonClick("get_pro", "map_settings", "Aerial map", "pill")
        assertEquals("get_pro", pill.name)
        assertEquals("Aerial map", pill.toBundle().getString(AnalyticsEvent.BUTTON))
        assertEquals("zoom_buttons", ActionItem.ZoomButtonsIcon.action)
    }

    @Test
    fun screenViewIsFirebasesScreenViewEvent() {
        val e = AnalyticsEvent.ScreenViewEvent("menu", AnalyticsEventTest::class)
        assertEquals(FirebaseAnalytics.Event.SCREEN_VIEW, e.name)
        assertEquals("menu", e.toBundle().getString(FirebaseAnalytics.Param.SCREEN_NAME))
        assertEquals("AnalyticsEventTest", e.toBundle().getString(FirebaseAnalytics.Param.SCREEN_CLASS))
    }

    @Test
    fun everyTrackerCallReachesOneSink() {
        val seen = mutableListOf<String>()
        val l = object : ActionListener {
            override fun onProductClicked(item: AnalyticsEvent) { seen += item.name }
            // Screen views are recorded with a prefix, so the expected list shows which callback
            // each call reached.
            override fun onProductDetailClicked(item: AnalyticsEvent.ScreenViewEvent) { seen += "screen:" + item.params[FirebaseAnalytics.Param.SCREEN_NAME] }
            override fun onAnalyticsEvent(item: com.core.nautical.analytics.UserProperty) {}
        }
        l.track(AnalyticsEvent.ButtonClick(FaqAction, "menu", "button"))
        l.onAnalyticsEvent(AnalyticsEvent.BookingLinkOpened("SE_DOCKSPOT"))
        l.trackScreen(AnalyticsEvent.ScreenViewEvent("faq", AnalyticsEventTest::class))
        // The order shows that track and the AnalyticsEvent overload of onAnalyticsEvent both
        // reach onProductClicked, and that trackScreen reaches onProductDetailClicked.
        assertEquals(listOf("faq", "booking_link_opened", "screen:faq"), seen)
    }

    @Test
    fun theTrackerLogsToFirebaseAnalytics() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // Minimal options give FirebaseAnalytics.getInstance an initialized default app to attach
        // to.
        com.google.firebase.FirebaseApp.initializeApp(app, com.google.firebase.FirebaseOptions.Builder()
            .setApplicationId("1:1:android:1").setApiKey("k").setProjectId("p").build())
        val tracker = AnalyticsTracker(FirebaseAnalytics.getInstance(app))
        tracker.track(AnalyticsEvent.ButtonClick(MenuAction, "startscreen", "icon"))
        tracker.onAnalyticsEvent(com.core.nautical.analytics.UserProperty.LoggedIn(true))
    }
}
