package com.core.nautical.ais

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.core.nautical.R
import com.core.nautical.activity.MapActivity
import com.core.nautical.map.openChart
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import testsupport.AppRun

@RunWith(RobolectricTestRunner::class)
class AisJobsTest {
    private lateinit var server: StubServer
    @Before fun start() { server = AppRun.startServer() }
    @After fun stop() { server.stop(); FirebaseAuth.getInstance().signOut() }

    private fun nav(a: MapActivity) = (a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
    private fun screen(a: MapActivity) = (a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }
    private fun title(row: View) = row.findViewById<TextView>(R.id.ais_item_boat_title).text.toString()

    /** D15: map settings → AIS search by name and MMSI, favourite added and removed, a found vessel shown on the map. */
    @Test fun searchFavouriteAndDetails() {
        val (a, map) = openChart("ais-d15@example.com")
        nav(a).popBackStack(R.id.menuFragment, false)
        a.findViewById<View>(R.id.main_menu_button).performClick()
        AppRun.waitUntil { screen(a)?.view?.findViewById<View>(R.id.button_map_settings) != null }
        screen(a)?.view?.findViewById<View>(R.id.button_map_settings)?.performClick() ?: nav(a).navigate(R.id.mapSettingsFragment)
        AppRun.waitUntil { screen(a)?.view?.findViewById<View>(R.id.toggle_other_boats) != null }
        val other = screen(a)!!.requireView().findViewById<android.view.ViewGroup>(R.id.toggle_other_boats)
        other.findViewById<View>(R.id.clSecondaryTextContainer).performClick()
        assertTrue(AppRun.waitUntil { nav(a).currentDestination?.id == R.id.aisSearchFragment && a.findViewById<View>(R.id.ais_search_bar) != null })
        val input = a.findViewById<View>(R.id.ais_search_bar).findViewById<EditText>(R.id.search_input)
        val results = a.findViewById<RecyclerView>(R.id.ais_search_result_list)
        input.setText("svalan")
        assertTrue("by name", AppRun.waitUntil { rows(results).map(::title) == listOf("SVALAN") })
        input.setText("2651234")
        assertTrue("by mmsi", AppRun.waitUntil { rows(results).map(::title) == listOf("MARSTRANDSFARJAN") })
        rows(results)[0].findViewById<View>(R.id.ais_item_favorite_icon).performClick()
        input.setText("")
        val favourites = a.findViewById<RecyclerView>(R.id.ais_favorites_list)
        assertTrue("favourite added", AppRun.waitUntil { favourites.isShown && rows(favourites).map(::title) == listOf("MARSTRANDSFARJAN") })
        rows(favourites)[0].findViewById<View>(R.id.ais_item_favorite_icon).performClick()
        assertTrue("favourite removed", AppRun.waitUntil { a.findViewById<View>(R.id.no_favorites_wrapper).isShown && favourites.adapter!!.itemCount == 0 })
        input.setText("svalan")
        AppRun.waitUntil { rows(results).map(::title) == listOf("SVALAN") }
        rows(results)[0].performClick()
        // A vessel with a position is shown on the map (AISShowItemOnMap): the search closes back to the menu.
        assertTrue("shown on map: ${nav(a).currentDestination}", AppRun.waitUntil { nav(a).currentDestination?.id == R.id.menuFragment })
        assertTrue(AppRun.waitUntil { map.mapboxMap.cameraState.center.let { Math.abs(it.latitude() - 57.96) < 1e-3 && Math.abs(it.longitude() - 11.53) < 1e-3 } })
        val callout = mutableListOf<String>()
        fun walk(v: View) { if (v is android.view.ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) } else if (v is TextView && v.isShown) callout += v.text.toString() }
        walk(a.findViewById(android.R.id.content))
        assertTrue("vessel callout: $callout", callout.containsAll(listOf("SVALAN", "265987650", "SDEF", "12m")))
    }
}
