/*
 * Covers the legal and help screens opened from the side menu, the analytics events sent when the
 * menu is used, and the in-app review request. The LoggedAnalytics shadow records every event in a
 * companion list that outlives each test. The one test that installs the shadow therefore clears
 * that list first. The `press` helper reopens the menu from whatever screen is showing and returns
 * the view of the screen that opens, and the tests chain several presses on one activity.
 * Reflection is not used here: screens are recognised by the simple class name of the primary
 * navigation fragment.
 */
package com.core.nautical.menu

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.core.nautical.activity.MapActivity
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLog
import res.R
import stubserver.StubServer
import testsupport.AppRun

/** Test-only view of what the app's tracker hands to Firebase Analytics (its measurement service can't be observed here). */
@Implements(FirebaseAnalytics::class, isInAndroidSdk = false)
class LoggedAnalytics {
    /**
     * When the shadow is active, this replaces the real logEvent call. It keeps the event name and
     * its Bundle, which may be null, in call order.
     */
    @Implementation fun logEvent(name: String, params: Bundle?) { events += name to params }
    /**
     * The list lives in a companion object, so it holds events from every test in the JVM until
     * someone clears it.
     */
    companion object { val events = mutableListOf<Pair<String, Bundle?>>() }
}

@RunWith(RobolectricTestRunner::class)
class LegalReviewAnalyticsJobsTest {
    private lateinit var server: StubServer
    @Before fun start() { server = AppRun.startServer() }
    @After fun stop() { server.stop(); FirebaseAuth.getInstance().signOut() }

    /**
     * This is null while the nav host has no primary destination, which happens while a navigation
     * is still in progress.
     */
    private fun shown(map: MapActivity) = (map.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment
    /**
     * A depth-first search that returns the first WebView in the tree, or null when the screen has
     * none.
     */
    private fun web(v: View): WebView? = v as? WebView ?:
        (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { web(g.getChildAt(it)) } }

    /** Opens the side menu (back closes get-started screens), presses [entry], returns the screen opened. */
    private fun press(map: MapActivity, entry: Int): View {
        map.findViewById<View>(R.id.main_menu_button).performClick()
        // There are at most four rounds of a six-second wait. After each failed wait, back is
        // pressed once to close a screen that sits in front of the menu.
        for (i in 1..4) {
            if (AppRun.waitUntil(seconds = 6) { shown(map)?.javaClass?.simpleName == "MenuFragment" && shown(map)?.view != null }) break
            map.onBackPressedDispatcher.onBackPressed()
        }
        shown(map)!!.requireView().findViewById<View>(entry).performClick()
        // The wait needs both a fragment other than the menu and a created view, so the returned
        // view belongs to the new screen.
        assertTrue("a screen opened from the menu", AppRun.waitUntil { shown(map)?.javaClass?.simpleName != "MenuFragment" && shown(map)?.view != null })
        return shown(map)!!.requireView()
    }

    @Test fun legalInfoPagesShowTheirContent() {
        val map = AppRun.openMapSignedIn("legal-a21@example.com").get()
        val legal = press(map, R.id.information_button)
        assertTrue(legal.findViewById<TextView>(R.id.charts_se).text.isNotBlank())
        // Robolectric's nextStartedActivity takes the intent off its queue. Each link's click is
        // therefore read separately, and the result is null if the click started nothing.
        val opened = listOf(R.id.privacy_link, R.id.terms_of_use_link).map {
            legal.findViewById<View>(it).performClick(); shadowOf(map).nextStartedActivity?.dataString }
        assertEquals(listOf(map.getString(R.string.privacy_policy_url), map.getString(R.string.terms_of_use_url)), opened)
        legal.findViewById<View>(R.id.detailed_info).performClick()
        // Pressing detailed_info must open DetailedInfoFragment and fill its text view with some
        // text.
        assertTrue(AppRun.waitUntil { shown(map)?.javaClass?.simpleName == "DetailedInfoFragment" &&
            shown(map)!!.view?.findViewById<TextView>(R.id.detailed_info)?.text?.isNotBlank() == true })
        // Each press starts from the screen left by the one before it, and the helper's back
        // presses get the menu open again. The result is null for an entry whose screen has no
        // WebView.
        val urls = listOf(R.id.faq_button, R.id.symbol_key_button).map { entry ->
            web(press(map, entry))?.let { shadowOf(it).lastLoadedUrl } }
        // The FAQ loads its URL from a string resource. The symbol key loads a page from the app's
        // assets, under a file name taken from resources.
        assertEquals(listOf(map.getString(R.string.faq_link), "file:///android_asset/" + map.getString(R.string.nautical_file_name)), urls)
        // the web view asks for the FAQ page as a browser does, without authorization; the page answers with its text
        val faq = java.net.URL(urls[0]).openConnection() as java.net.HttpURLConnection
        assertEquals(200, faq.responseCode)
        // Both the content type and the body are checked, so a non-HTML answer fails even if it
        // has status 200.
        assertTrue(faq.contentType.startsWith("text/html") && faq.inputStream.bufferedReader().readText().contains("<h1>Frequently asked questions</h1>"))
        // the symbols page that the web view loads is shipped in the app's assets and names the map's symbols
        val symbols = map.assets.open(map.getString(R.string.nautical_file_name)).bufferedReader().use { it.readText() }
        // The file's text is the failure message, so a missing name shows the whole page.
        assertTrue(symbols, listOf("Harbour", "Fuel station", "Your boat", "Saved place, red", "Route", "Track").all { it in symbols })
        // tooltips: the help area of the map settings opens them on the first tip
        press(map, R.id.button_map_settings).findViewById<View>(R.id.preferences_container).performClick()
        // Opening the tooltips shows group_1, the first tip.
        assertTrue(AppRun.waitUntil { shown(map)?.javaClass?.simpleName == "TooltipsFragment" &&
            shown(map)!!.view?.findViewById<View>(R.id.group_1)?.visibility == View.VISIBLE })
    }

    @Config(shadows = [LoggedAnalytics::class])
    @Test fun screenViewAndClickReachTheAnalyticsTracker() {
        // The list is shared and static, so events left by an earlier test would otherwise be
        // counted too.
        LoggedAnalytics.events.clear()
        val map = AppRun.openMapSignedIn("analytics-a23@example.com").get()
        press(map, R.id.faq_button)
        // Each Bundle becomes a map of key to getString, so a value that is not a String shows up
        // as null. The `!!` requires every matching event to carry params.
        fun logged(name: String) = LoggedAnalytics.events.filter { it.first == name }
            .map { (_, b) -> b!!.keySet().associateWith { b.getString(it) } }
        // `in` allows other screen_view events, such as the FAQ's own. Only the menu's event has
        // to be present.
        assertTrue(logged("screen_view").toString(), mapOf("screen_name" to "menu", "screen_class" to "MenuFragment") in logged("screen_view"))
        // This is a whole-list comparison, so the FAQ press must log exactly one "faq" event.
        assertEquals(listOf(mapOf("screen_name" to "menu", "button_name" to "FAQ", "button_type" to "button")), logged("faq"))
    }

    @Test fun reviewIsRequestedWhenConditionsHold() {
        val prefs = KotlinNauticalPreferences(RuntimeEnvironment.getApplication())
        prefs.userNumberOfSessions = 5
        // 31 × 60,000 ms = 1,860,000 ms, a Long, stored as the total time the user has spent in
        // the app.
        prefs.userTotalTimeInApp = 31 * 60_000L
        // The activity is not kept, because the review request is only seen through the
        // preferences and the log.
        AppRun.openMapSignedIn("review-a22@example.com")
        // Play review answers here (no Play Store installed) with its own ReviewException,
        // which the app records; a completed flow would store the review time instead.
        val asked = AppRun.waitUntil { prefs.userGoogleReviewResponded > 0 ||
            ShadowLog.getLogsForTag("Crashlytics").any { it.throwable?.javaClass?.simpleName == "ReviewException" } }
        // If the wait fails, the message lists every log line with "Review" in its tag or from
        // Crashlytics.
        assertTrue(ShadowLog.getLogs().filter { it.tag?.contains("Review") == true || it.tag == "Crashlytics" }.joinToString { "${it.tag}: ${it.msg} ${it.throwable}" }, asked)
    }
}
