package com.core.nautical.menu

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.core.nautical.activity.MapActivity
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import res.R
import stubserver.StubServer
import testsupport.AppRun

@RunWith(RobolectricTestRunner::class)
class MenuJobsTest {
    private lateinit var server: StubServer
    @Before fun start() { server = AppRun.startServer() }
    @After fun stop() { server.stop(); FirebaseAuth.getInstance().signOut() }

    private fun navHost(map: MapActivity) =
        map.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    private fun shownName(map: MapActivity) =
        navHost(map).childFragmentManager.primaryNavigationFragment?.javaClass?.simpleName

    /** Opens the side menu, presses [entry] and returns the screen that the menu opened. */
    private fun press(map: MapActivity, entry: Int): String? {
        map.findViewById<View>(R.id.main_menu_button).performClick()
        for (i in 1..4) { // the get-started screens may come first: back closes them
            if (AppRun.waitUntil { shownName(map) == "MenuFragment" && navHost(map).childFragmentManager.primaryNavigationFragment?.view != null }) break
            map.onBackPressedDispatcher.onBackPressed()
        }
        navHost(map).childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(entry).performClick()
        AppRun.waitUntil { shownName(map) != "MenuFragment" }
        return shownName(map)
    }

    @Test fun sideMenuEntriesOpenTheirFeature() {
        val map = AppRun.openMapSignedIn("menu-a20@example.com").get()
        val opened = listOf(
            R.id.button_map_settings, R.id.search_islands_and_geography,
            R.id.symbol_key_button, R.id.information_button, R.id.faq_button,
            R.id.create_route_button, R.id.offline_maps_button, R.id.anchor_guard_button,
        ).map { press(map, it) }
        assertEquals(listOf("MapSettingsFragment", "GeoSearchBarFragment", "SymbolsFragment",
            "LegalInfoFragment", "FaqFragment", "EntitlementDetailFragment", "EntitlementDetailFragment",
            "EntitlementDetailFragment"), opened)
    }
}
