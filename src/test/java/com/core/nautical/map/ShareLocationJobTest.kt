/*
 * Checks that the map's location-sharing state tracks the location permissions a signed-in user
 * holds. Each test starts a stub server before it runs, and afterwards stops the server and signs
 * the user out, so no session carries into the next test. One test reads the state from a private
 * LiveData held by the map's repository and changes the fine-location grant while the activity is
 * paused. The other test drives the side menu to the map settings and clicks the share switch. It
 * then checks which permission Robolectric saw requested after each click.
 */
package com.core.nautical.map

import android.Manifest
import android.view.View
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.NavHostFragment
import com.core.nautical.R
import com.core.nautical.activity.MapActivity
import com.core.nautical.location.repository.ShareLocationRepository
import com.core.nautical.preferences.KotlinNauticalPreferences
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
import stubserver.StubServer
import testsupport.AppRun

/**
 * Robolectric runs the app on the JVM, which lets the tests grant and deny permissions through the
 * application's shadow.
 */
@RunWith(RobolectricTestRunner::class)
class ShareLocationJobTest {
    private lateinit var server: StubServer
    @Before fun start() { server = AppRun.startServer() }
    /**
     * The FirebaseAuth instance outlives the test, so signing out here keeps the next test from
     * opening the map as this user.
     */
    @After fun stop() { server.stop(); FirebaseAuth.getInstance().signOut() }

    /** The sharing state as the periodic share-location flow reads it from the repository the map got. */
    private fun active(a: MapActivity): Boolean? {
        // This reads a private field by name through reflection, so renaming the field makes this
        // throw NoSuchFieldException instead of failing an assertion.
        val repo = MapActivity::class.java.getDeclaredField("shareLocationRepository").apply { isAccessible = true }.get(a)
        val live = ShareLocationRepository::class.java.getDeclaredField("shareLocationActive").apply { isAccessible = true }.get(repo)
        // The value is null until the repository posts a value, so asserting false or true also
        // tells an unset state apart from an inactive one.
        return (live as LiveData<*>).value as Boolean?
    }

    @Test fun shareLocationStateRefreshedOnResume() {
        val app = RuntimeEnvironment.getApplication()
        // Setting the get-started version to 2 before the map opens matches what the settings
        // tests below treat as a user past get-started.
        KotlinNauticalPreferences(app).getGetStartedVersionPref().set(2)
        // Fine location is denied before the map opens, so the first read has to be false.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val map = AppRun.openMapSignedIn("share-m10@example.com")
        assertEquals(false, active(map.get()))
        // the user grants location in system settings while the map is in the background
        map.pause()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Granting the permission between pause and resume means the map can only see the new
        // grant if it checks the permission again on resume.
        map.resume()
        // The activity is idled before the read, so work queued by the resume can post the new
        // value first.
        assertEquals(true, active(AppRun.idle(map)))
    }

    /** M10: a signed-in user switches on share location in map settings; each missing permission is asked for, background location first. */
    @Test fun shareLocationAsksForMissingPermissions() {
        val app = RuntimeEnvironment.getApplication()
        KotlinNauticalPreferences(app).getGetStartedVersionPref().set(2)
        // Only background location and notifications are denied, so these are the two the switch
        // still has to ask for.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        val a = AppRun.openMapSignedIn("share-ask@example.com").get()
        // The lambda looks up the current destination's view on every call, because each click
        // replaces the primary navigation fragment. A view captured once would be stale.
        val screen = { (a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment?.view }
        a.findViewById<View>(R.id.main_menu_button).performClick()
        assertTrue("menu", AppRun.waitUntil { screen()?.findViewById<View>(R.id.button_map_settings) != null })
        screen()!!.findViewById<View>(R.id.button_map_settings).performClick()
        assertTrue("map settings", AppRun.waitUntil { screen()?.findViewById<View>(R.id.toggle_share_location_on_map) != null })
        // The settings row and its inner switch have separate ids, and the click has to reach the
        // inner switch.
        val toggle = { screen()!!.findViewById<View>(R.id.toggle_share_location_on_map).findViewById<View>(R.id.toggle) }
        // This is null until some permission has been requested, so the waits below compare
        // against null until the request arrives.
        val asked = { shadowOf(a).lastRequestedPermission?.requestedPermissions?.toList() }
        toggle().performClick()
        // Comparing against a one-element list also checks that notifications were not bundled
        // into the same request.
        assertTrue("background location: ${asked()}", AppRun.waitUntil { asked() == listOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION) })
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION) // granted; the switch went back off
        toggle().performClick()
        // The second click happens after background location was granted, so this time only
        // notifications should be missing.
        assertTrue("notifications: ${asked()}", AppRun.waitUntil { asked() == listOf(Manifest.permission.POST_NOTIFICATIONS) })
    }
}
