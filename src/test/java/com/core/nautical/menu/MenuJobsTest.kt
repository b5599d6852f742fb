/*
 * Checks that each side-menu entry opens its screen, and that a user who has not paid meets the
 * paywall on Pro features. A press helper opens the menu, clicks one entry and reports the simple
 * class name of the screen that opens. For the Pro check, a route and a track are first written to
 * the Firebase database under the new user. The test then goes through the profile tabs, the
 * profile settings and the map settings. At each paywall, paywallFeature reads the feature code
 * from the paywall's navigation arguments and presses back. All four codes are compared in one
 * assertion at the end.
 */
package com.core.nautical.menu

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.entitlement.di.EntitlementDetailFragmentArgs
import com.core.nautical.activity.MapActivity
import com.core.nautical.entitlement.model.EntitlementFeatureItemType
import com.core.nautical.entitlement.view.EntitlementDetailFragment
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.core.nautical.plotter.create.model.PlotterTraceRealm
import com.core.nautical.profile.ProfileFragment
import com.core.nautical.profile.ProfileSettingsFragment
import com.core.nautical.profile.tab.plotter.ProfilePlottersTabFragment
import com.core.nautical.profile.tab.route.ProfileRoutesTabFragment
import com.core.nautical.route.firebase.model.NauticalRouteCache
import com.google.android.material.tabs.TabLayout
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import res.R
import stubserver.StubServer
import testsupport.AppRun

@RunWith(RobolectricTestRunner::class)
class MenuJobsTest {
    private lateinit var server: StubServer
    @Before fun start() { server = AppRun.startServer() }
    @After fun stop() { server.stop(); FirebaseAuth.getInstance().signOut() }

    /**
     * The cast fails if the container holds anything other than a NavHostFragment.
     */
    private fun navHost(map: MapActivity) =
        map.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    /**
     * Screens are compared by simple class name. This is null when there is no primary fragment.
     */
    private fun shownName(map: MapActivity) =
        navHost(map).childFragmentManager.primaryNavigationFragment?.javaClass?.simpleName

    /** Opens the side menu, presses [entry] and returns the screen that the menu opened. */
    private fun press(map: MapActivity, entry: Int): String? {
        // Every press starts by opening the menu, so it works from any screen the previous press
        // left behind.
        map.findViewById<View>(R.id.main_menu_button).performClick()
        for (i in 1..4) { // the get-started screens may come first: back closes them
            if (AppRun.waitUntil(seconds = 6) { shownName(map) == "MenuFragment" && navHost(map).childFragmentManager.primaryNavigationFragment?.view != null }) break
            map.onBackPressedDispatcher.onBackPressed()
        }
        navHost(map).childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(entry).performClick()
        // Unlike the helper in the legal test, this only waits for the name to change, not for the
        // new screen's view.
        assertTrue("a screen opened from the menu", AppRun.waitUntil { shownName(map) != "MenuFragment" })
        return shownName(map)
    }

    /**
     * The user here never pays, so the last three entries are expected to open the paywall rather
     * than their features.
     */
    @Test fun sideMenuEntriesOpenTheirFeature() {
        val map = AppRun.openMapSignedIn("menu-a20@example.com").get()
        val opened = listOf(
            R.id.button_map_settings, R.id.search_islands_and_geography,
            R.id.symbol_key_button, R.id.information_button, R.id.faq_button,
            R.id.create_route_button, R.id.offline_maps_button, R.id.anchor_guard_button,
        ).map { press(map, it) }
        // The order follows the entry list above: each press reopens the menu from the screen the
        // previous press opened.
        assertEquals(listOf("MapSettingsFragment", "GeoSearchBarFragment", "SymbolsFragment",
            "LegalInfoFragment", "FaqFragment", "EntitlementDetailFragment", "EntitlementDetailFragment",
            "EntitlementDetailFragment"), opened)
    }

    /**
     * This returns the fragment itself, not its name, so callers can use `is` checks and casts.
     */
    private fun shown(map: MapActivity) = navHost(map).childFragmentManager.primaryNavigationFragment

    /** Runs [act], returns the feature that the paywall then opened on, and goes back. */
    private fun paywallFeature(map: MapActivity, act: () -> Unit): Int? {
        // [act] must lead to the paywall. The assertion fails if it does not open within the wait.
        act()
        assertTrue("the paywall", AppRun.waitUntil { shown(map) is EntitlementDetailFragment && shown(map)?.view != null })
        // The feature code comes from the paywall's Safe Args bundle. It is null only if the shown
        // fragment is not the paywall.
        val feature = (shown(map) as? EntitlementDetailFragment)?.let { EntitlementDetailFragmentArgs.fromBundle(it.requireArguments()).feature.featureCode }
        map.onBackPressedDispatcher.onBackPressed()
        // Waiting for a non-paywall screen with a view means the next action runs against the
        // screen under the paywall.
        assertTrue("back from the paywall", AppRun.waitUntil { shown(map) !is EntitlementDetailFragment && shown(map)?.view != null })
        return feature
    }

    /** The profile's tab [index], once shown. */
    private inline fun <reified T : Fragment> tab(map: MapActivity, index: Int): View {
        val profile = shown(map) as ProfileFragment
        profile.requireView().findViewById<TabLayout>(R.id.profile_tab_layout).getTabAt(index)!!.select()
        // Only a resumed fragment of type T counts, so a tab that is still being created is not
        // returned.
        assertTrue("the tab", AppRun.waitUntil { profile.childFragmentManager.fragments.any { it is T && it.isResumed } })
        return profile.childFragmentManager.fragments.first { it is T }.requireView()
    }

    /**
     * Collects the text of every TextView, EditText included, depth first. Other views add
     * nothing.
     */
    private fun texts(v: View): List<String> = (v as? TextView)?.let { listOf(it.text.toString()) }
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList()

    /** Unpaid, with a saved route and track: wind, the routes list, a track and GPX import open the paywall instead. */
    @Test fun proFeaturesStayLockedUnpaid() {
        val auth = FirebaseAuth.getInstance()
        // The password account is created under the same address the map then signs in with, so
        // the data written below belongs to that user.
        auth.createUserWithEmailAndPassword("pro-locked@example.com", "secret123")
        val user = FirebaseDatabase.getInstance().getReference("users/${auth.currentUser!!.uid}")
        // The route and the track are written before the map opens, so the profile lists load
        // them. The track's distance is 5000.0 and its time is 7,200,000 ms, which is two hours.
        user.child("routes/r1").setValue(NauticalRouteCache().apply { uuid = "r1"; name = "Locked route"; timestamp = 1_700_000_000_000 })
        user.child("plotters/t1").setValue(PlotterTraceRealm().apply {
            uuid = "t1"; name = "Locked track"; timestamp = 1_700_000_000_000; totalDistance = 5000.0; totalTime = 7_200_000; coords = "" })
        KotlinNauticalPreferences(RuntimeEnvironment.getApplication()).getGetStartedVersionPref().set(2)
        val map = AppRun.openMapSignedIn("pro-locked@example.com").get()
        press(map, R.id.button_user_profile)
        // Tab index 1 holds the routes list and index 3 the tracks.
        var list = tab<ProfileRoutesTabFragment>(map, 1)
        assertTrue("the unlock badge", AppRun.waitUntil { list.findViewById<View>(R.id.profile_route_unlock_badge)?.visibility == View.VISIBLE })
        // While the routes are locked, the list shows the unlock badge instead of the route's
        // name.
        assertFalse("Locked route" in texts(list))
        val routes = paywallFeature(map) { list.findViewById<View>(R.id.profile_route_unlock_badge).performClick() }
        list = tab<ProfilePlottersTabFragment>(map, 3)
        assertTrue("the locked track", AppRun.waitUntil { "Locked track" in texts(list) })
        val track = paywallFeature(map) {
            list.findViewById<RecyclerView>(R.id.profile_tab_items_list).let { rows ->
                (0 until rows.childCount).map(rows::getChildAt).first { "Locked track" in texts(it) } }.performClick() }
        (shown(map) as ProfileFragment).requireView().findViewById<Toolbar>(R.id.menu_header).menu.performIdentifierAction(R.id.profile_settings, 0)
        // The settings screen is opened through the toolbar menu item, not by a click on a view.
        assertTrue("the profile settings", AppRun.waitUntil { shown(map) is ProfileSettingsFragment && shown(map)?.view != null })
        val gpxImport = paywallFeature(map) { shown(map)!!.requireView().findViewById<View>(R.id.clImportGPXContainer).performClick() }
        // Pressing the map-settings entry from the profile settings goes through the same menu
        // helper.
        press(map, R.id.button_map_settings)
        val wind = paywallFeature(map) { shown(map)!!.requireView().findViewById<View>(R.id.toggle_wind).findViewById<View>(R.id.toggle).performClick() }
        // The expected order (wind, routes, track, GPX import) differs from the order of the
        // clicks. A null from any paywall fails the comparison.
        assertEquals(listOf(EntitlementFeatureItemType.WindAndWeather, EntitlementFeatureItemType.AutoRoute,
            EntitlementFeatureItemType.Plotter, EntitlementFeatureItemType.ExportImportGPX).map { it.featureCode },
            listOf(wind, routes, track, gpxImport))
    }
}
