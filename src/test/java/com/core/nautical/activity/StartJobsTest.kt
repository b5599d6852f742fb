/*
 * Drives the app's start paths end to end under Robolectric against a local server. The splash's
 * update dialog is chosen by the server's version floors. A browser link and an attribution
 * callback both reach a pinned position on the map through the splash. The consent, onboarding and
 * guest paths are walked from a fresh install. Private helpers restart the server on edited data,
 * sign in and open the map, or accept the terms. Steps poll with AppRun.waitUntil because routing
 * and loading finish asynchronously.
 */
package com.core.nautical.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.res.ResourceIds
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkResult
import com.core.nautical.login.screen.flow.consent.TermsOfUseFragment
import com.core.nautical.login.screen.flow.onboarding.OnboardingFragment
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.google.firebase.auth.FirebaseAuth
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import testsupport.AppRun
import java.io.File
import java.net.URLEncoder
import java.util.Locale

/** A2–A6: update dialog, deep links (resolved to the splash through the manifest), consent, onboarding pages and the guest path, each from the launcher. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    /**
     * Reassigned by updateDialog when it restarts the server, so stopServer stops the instance
     * that is currently running.
     */
    private lateinit var server: StubServer
    /**
     * A getter, so each use builds a new preferences object over the application context.
     */
    private val prefs get() = KotlinNauticalPreferences(RuntimeEnvironment.getApplication())

    @Before fun startServer() { server = AppRun.startServer() }
    /**
     * Clearing the data property makes the next server start use its default data again, and
     * signing out keeps a session from carrying into the next test.
     */
    @After fun stopServer() { server.stop(); System.clearProperty("stubserver.data"); FirebaseAuth.getInstance().signOut() }


    @Test
    fun serverConfigurationDecidesBetweenRecommendedAndForcedUpdate() {
        // A recommended version above the supported one gives the optional dialog, whose Later
        // button is shown.
        val later = updateDialog("1.0.0", "1.1.0").getButton(Dialog.BUTTON_NEGATIVE)
        assertEquals(View.VISIBLE, later.visibility)
        assertEquals("Later", later.text)
        // With both floors equal the update is forced: the title changes and the negative button
        // is gone.
        val forced = updateDialog("2.0.0", "2.0.0")
        assertEquals("Update required", forced.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
        assertEquals(View.GONE, forced.getButton(Dialog.BUTTON_NEGATIVE).visibility)
        val device = Locale.getDefault()
        Locale.setDefault(Locale("sv", "SE")) // a Swedish device gets the Swedish text
        // The finally block restores the device locale even when the assertion fails, so later
        // tests keep the default texts.
        try {
            assertEquals("Uppdatering krävs", updateDialog("2.0.0", "2.0.0").findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
        } finally { Locale.setDefault(device) }
    }

    @Test
    fun launchLinkOpensThePositionOnTheMapAndItCanBeSharedAgain() {
        // The coordinate link the app shares, naming a place and its position.
        val shared = Uri.parse("http://127.0.0.1:8089/share?type=coordinate&name=Sandhamn&lng=18.91&lat=59.28")
        // Wrapped as the link query parameter, the form in which a tapped link arrives.
        val map = openMap(linkIntent(Uri.parse("http://127.0.0.1:8089/?link=" + URLEncoder.encode(shared.toString(), "UTF-8"))))
        assertTrue(sharedPinShown(map))
        map.findViewById<View>(ResourceIds.dropped_pin_share).performClick()
        var sent: Intent? = null
        // The loop drains started activities and drops any that is not the chooser. When none are
        // left it breaks, the predicate is false and waitUntil tries again.
        assertTrue("the share chooser", AppRun.waitUntil { while (sent == null) sent = (shadowOf(map).nextStartedActivity ?: break).takeIf { it.action == Intent.ACTION_CHOOSER }; sent != null })
        // The chooser wraps the send intent, whose text is the shared link.
        val link = Uri.parse(sent!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        // The shared link wraps the coordinate link again in its link parameter, so the values can
        // be compared with the originals.
        val back = Uri.parse(link.getQueryParameter("link"))
        assertEquals(listOf("coordinate", "18.91", "59.28"), listOf("type", "lng", "lat").map { back.getQueryParameter(it) })
        assertEquals(SplashActivity::class.java.name, linkIntent(link).component?.className) // the shared link leads back to the app
    }

    /** A link tapped in a browser or a message: the VIEW intent that the system resolves through the manifest, which must name the splash. */
    private fun linkIntent(link: Uri): Intent {
        val view = Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE)
        // MATCH_DEFAULT_ONLY matches only filters that also carry the DEFAULT category, as an
        // implicit start does.
        val target = RuntimeEnvironment.getApplication().packageManager.resolveActivity(view, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo
        assertEquals(SplashActivity::class.java.name, target?.name)
        // Making the intent explicit lets Robolectric build the resolved activity from it.
        return view.setClassName(target!!.packageName, target.name)
    }

    @Test
    fun attributionLinkIsActedOnOnceTheMapOpens() {
        // An attribution click payload: the deep link value names the kind, lng and lat give the
        // position, and the title gives the name.
        val click = JSONObject().put("deep_link_value", "coordinate").put("lng", "18.33").put("lat", "59.55").put("af_og_title", "Utö")
        // The callback reaches the splash after setup but before it routes, as if the attribution
        // result arrived during start-up.
        val map = openMap(null) { (it as SplashActivity).onDeepLinking(DeepLinkResult(DeepLink.values(click), null)) }
        assertTrue(sharedPinShown(map))
        // 59.55° is 59° plus 0.55 × 60 = 33.000 minutes, and 18.33° is 18° plus 0.33 × 60 = 19.800
        // minutes.
        assertEquals("59°33.000' N, 18°19.800' E", map.findViewById<TextView>(ResourceIds.dropped_pin_position).text.toString())
    }

    @Test
    fun termsAcceptedOnTheTermsScreenAreStoredAndOnboardingFollows() {
        val onboarding = acceptTerms()
        // Non-zero timestamps mean both the terms and the privacy policy count as accepted.
        assertNotEquals(0L, prefs.termsOfUseAcceptedAt)
        assertNotEquals(0L, prefs.privacyPolicyAcceptedAt)
        assertTrue(shown(onboarding) is OnboardingFragment)
    }

    @Test
    fun featurePagesArePagedThroughToTheEnd() {
        val onboarding = acceptTerms()
        val next = onboarding.findViewById<Button>(ResourceIds.btnNext)
        val pager = onboarding.findViewById<androidx.viewpager2.widget.ViewPager2>(ResourceIds.onboarding_view_pager)
        val pages = mutableListOf<Int>()
        var left: Intent? = null
        // The cap of 8 clicks ends the loop if onboarding never starts another activity.
        while (left == null && pages.size < 8) {
            pages += pager.currentItem
            next.performClick()
            // Idling the main looper lets the page change and any activity start happen before
            // they are read.
            shadowOf(Looper.getMainLooper()).idle()
            left = shadowOf(onboarding).nextStartedActivity
        }
        // There are four pages, 0 to 3. The click on the last page leaves for login instead of
        // paging.
        assertEquals(listOf(0, 1, 2, 3), pages)
        assertEquals(LoginActivity::class.java.name, left?.component?.className)
        assertNotEquals(0L, prefs.longPrefOU.get())
    }

    @Test
    fun continueAsGuestReachesTheMapWithoutAnAccount() {
        // Any non-zero timestamp counts as consent, so the splash skips onboarding.
        prefs.termsOfUseAcceptedAt = 1L
        prefs.privacyPolicyAcceptedAt = 1L
        val routed = AppRun.launchSplash()!!
        assertEquals(LoginActivity::class.java.name, routed.component!!.className)
        val login = Robolectric.buildActivity(LoginActivity::class.java, routed).setup().get()
        assertTrue("the login screen", AppRun.waitUntil { login.findViewById<View>(ResourceIds.tvContinueAsGuest) != null })
        login.findViewById<View>(ResourceIds.tvContinueAsGuest).performClick()
        var next: Intent? = null
        assertTrue("the screen after continue as guest", AppRun.waitUntil { next = shadowOf(login).nextStartedActivity; next != null })
        assertEquals(MapActivity::class.java.name, next!!.component!!.className)
        // Passes when there is no user or the user is anonymous. Only a signed-in, non-anonymous
        // account fails it.
        assertTrue(FirebaseAuth.getInstance().currentUser?.isAnonymous != false)
    }

    /** Restarts the local server on a copy of its data whose client configuration names these version floors. */
    private fun updateDialog(supported: String, recommended: String): androidx.appcompat.app.AlertDialog {
        // createTempFile reserves a unique name. Deleting that file and making a directory under
        // the same name gives a fresh data directory.
        val dir = File.createTempFile("stubdata", "").apply { delete(); mkdirs() }
        // Copies every data file that sits next to the server's sources, leaving out the .java
        // files.
        File("stubs/stubserver").listFiles { f -> !f.name.endsWith(".java") }!!.forEach { it.copyTo(File(dir, it.name)) }
        val config = File(dir, "configuration.json")
        // The pattern matches only when both keys are written together in this order. If they are
        // not, nothing is replaced and the server keeps its old floors.
        config.writeText(config.readText().replace(Regex("\"minimumSupportedVersion\":\"[^\"]+\",\"minimumRecommendedVersion\":\"[^\"]+\""),
            "\"minimumSupportedVersion\":\"$supported\",\"minimumRecommendedVersion\":\"$recommended\""))
        server.stop()
        // Set before the restart so the new server reads the edited copy.
        System.setProperty("stubserver.data", dir.path)
        server = AppRun.startServer()
        // Reset so the dialog found below is the one this splash shows, not one left from an
        // earlier call.
        ShadowDialog.reset()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertTrue("the update dialog", AppRun.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        return ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
    }

    /** Signs in, launches the splash with [launch] (then [beforeRoute] on it) and opens the map it routes to. */
    private fun openMap(launch: Intent?, beforeRoute: (Activity) -> Unit = {}): MapActivity {
        AppRun.resetPlayServicesCaches()
        prefs.termsOfUseAcceptedAt = 1L
        prefs.privacyPolicyAcceptedAt = 1L
        val auth = FirebaseAuth.getInstance()
        // When creating the account does not report success, the same credentials sign in instead.
        if (!auth.createUserWithEmailAndPassword("deeplink@example.com", "secret123").isSuccessful)
            auth.signInWithEmailAndPassword("deeplink@example.com", "secret123")
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        // Runs after setup but before the route is awaited, so the splash can be handed input that
        // it acts on while routing.
        beforeRoute(splash)
        var routed: Intent? = null
        assertTrue("the splash routed", AppRun.waitUntil { routed = shadowOf(splash).nextStartedActivity; routed != null })
        assertEquals(MapActivity::class.java.name, routed!!.component!!.className)
        // The map is built from the splash's own routed intent, so whatever that intent carries
        // reaches the map.
        return AppRun.idle(Robolectric.buildActivity(MapActivity::class.java, routed).setup())
    }

    /** From a new install: the splash routes to onboarding, whose terms screen is accepted with Continue. */
    private fun acceptTerms(): OnboardingActivity {
        val routed = AppRun.launchSplash()!!
        assertEquals(OnboardingActivity::class.java.name, routed.component!!.className)
        val onboarding = AppRun.idle(Robolectric.buildActivity(OnboardingActivity::class.java, routed).setup())
        assertTrue(shown(onboarding) is TermsOfUseFragment)
        // Before Continue is pressed, nothing is stored yet.
        assertEquals(0L, prefs.termsOfUseAcceptedAt)
        onboarding.findViewById<View>(ResourceIds.btnContinue).performClick()
        assertTrue("the feature pages", AppRun.waitUntil { shown(onboarding) is OnboardingFragment })
        return onboarding
    }

    /**
     * True once the dropped-pin title shows the default header for a shared coordinate, which the
     * link test and the attribution test both wait for.
     */
    private fun sharedPinShown(map: MapActivity) = AppRun.waitUntil {
        map.findViewById<TextView>(ResourceIds.dropped_pin_title).text == map.getString(app.res.StringResources.shared_coordinate_default_header)
    }

    /**
     * The navigation host's primary navigation fragment is the screen currently shown.
     */
    private fun shown(activity: OnboardingActivity) =
        (activity.supportFragmentManager.findFragmentById(ResourceIds.fragment_container) as NavHostFragment).childFragmentManager.primaryNavigationFragment
}
