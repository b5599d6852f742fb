/*
 * Robolectric tests of the place search opened from the side menu. Each test signs in a fresh user
 * against a stub server and types a name or coordinates into the search field. It then reads the
 * suggestion rows, presses one, and checks the dropped pin's position text and whether the harbour
 * part shows. Rows are read and pressed by binding new view holders straight from each list's
 * adapter, so the tests do not depend on what is laid out on screen. The user is signed out after
 * each test.
 */
package com.core.nautical.search

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.core.nautical.R
import com.core.nautical.activity.MapActivity
import com.google.firebase.auth.FirebaseAuth
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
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
class SearchJobTest {
    private lateinit var server: StubServer
    @Before fun start() { server = AppRun.startServer() }
    @After fun stop() { server.stop(); FirebaseAuth.getInstance().signOut() }

    /**
     * Binds a fresh view holder for every adapter position and reads its place_name text; an empty
     * adapter gives an empty list.
     */
    private fun names(a: MapActivity, list: Int): List<String> {
        val rv = a.findViewById<RecyclerView>(list)
        @Suppress("UNCHECKED_CAST") val ad = rv.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until ad.itemCount).map { i -> ad.createViewHolder(rv, ad.getItemViewType(i)).also { ad.bindViewHolder(it, i) }
            .itemView.findViewById<TextView>(R.id.place_name).text.toString() }
    }

    /** The side menu's place search. */
    private fun openSearch(a: MapActivity) {
        a.findViewById<View>(R.id.main_menu_button).performClick()
        val host = a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
        // Tries up to four times: waits up to 6 s for MenuFragment with its view, and otherwise
        // presses back once and tries again.
        for (i in 1..4) { // the get-started screens may come first: back closes them
            if (AppRun.waitUntil(seconds = 6) { host.primaryNavigationFragment?.javaClass?.simpleName == "MenuFragment" && host.primaryNavigationFragment?.view != null }) break
            a.onBackPressedDispatcher.onBackPressed()
        }
        host.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.search_islands_and_geography).performClick()
        // The search is open once its field is in the activity.
        assertTrue(AppRun.waitUntil { a.findViewById<EditText>(R.id.geo_search_field) != null })
    }

    /** Presses row [i] of [list] as the user does. */
    private fun press(a: MapActivity, list: Int, i: Int, id: Int? = null) {
        val rv = a.findViewById<RecyclerView>(list)
        @Suppress("UNCHECKED_CAST") val ad = rv.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // The holder is bound at position i, so its click listeners act on that row's item.
        val row = ad.createViewHolder(rv, ad.getItemViewType(i)).also { ad.bindViewHolder(it, i) }.itemView
        (if (id == null) row else row.findViewById<View>(id)).performClick()
    }

    /**
     * Gives null when the view is absent.
     */
    private fun text(a: MapActivity, id: Int) = a.findViewById<TextView>(id)?.text?.toString()

    /** D9: a name searched from the side menu, answered by the server around the map centre, nearest first. */
    @Test fun searchPlaces() {
        val a = AppRun.openMapSignedIn("places-d9@example.com").get()
        // The server ranks hits around this camera centre, which gives the expected order.
        a.findViewById<MapView>(R.id.mapbox_map_view).mapboxMap.setCamera(CameraOptions.Builder().center(Point.fromLngLat(11.64, 57.90)).zoom(10.0).build())
        openSearch(a)
        a.findViewById<EditText>(R.id.geo_search_field).setText("marstrand")
        assertTrue(AppRun.waitUntil { names(a, R.id.places_suggest_list).size == 3 })
        // Nearest to the camera centre first.
        assertEquals(listOf("Marstrandsfjorden", "Marstrand", "Marstrandsön"), names(a, R.id.places_suggest_list))
        // an island and a water picked from the hits each show a place pin at their position, not a harbour sheet
        for ((name, at) in listOf("Marstrandsön" to "57°53.280' N, 11°34.680' E", "Marstrandsfjorden" to "57°53.700' N, 11°37.800' E")) {
            // The first pass reuses the "marstrand" results already listed; later passes reopen
            // the search and type the name.
            if (name != "Marstrandsön") { openSearch(a); a.findViewById<EditText>(R.id.geo_search_field).setText(name) }
            assertTrue("hits", AppRun.waitUntil { name in names(a, R.id.places_suggest_list) })
            // Presses by index in the current list, since the order can differ between searches.
            press(a, R.id.places_suggest_list, names(a, R.id.places_suggest_list).indexOf(name))
            // endsWith allows text before the coordinates, and the harbour view must not show.
            assertTrue("place pin $at: ${text(a, R.id.dropped_pin_position)}", AppRun.waitUntil { a.findViewById<View>(R.id.dropped_pin_position)?.isShown == true &&
                text(a, R.id.dropped_pin_position)?.endsWith(at) == true && a.findViewById<View>(R.id.dropped_pin_harbour)?.isShown != true })
        }
    }

    /** D9: coordinates typed into the search bar give one hit; pressing it shows the pin at that position. A harbour hit shows the harbour's pin. */
    @Test fun searchCoordinates() {
        val a = AppRun.openMapSignedIn("places-d9c@example.com").get()
        openSearch(a)
        // Decimal degrees; the pin shows them as degrees and minutes: 0.95° × 60 = 57.000' and
        // 0.55° × 60 = 33.000'.
        a.findViewById<EditText>(R.id.geo_search_field).setText("57.95, 11.55")
        assertTrue(AppRun.waitUntil { names(a, R.id.places_suggest_list).size == 1 })
        press(a, R.id.places_suggest_list, 0)
        assertTrue(AppRun.waitUntil { a.findViewById<View>(R.id.dropped_pin_position)?.isShown == true && !text(a, R.id.dropped_pin_position).isNullOrEmpty() })
        assertEquals("57°57.000' N, 11°33.000' E", text(a, R.id.dropped_pin_position))
        openSearch(a)
        a.findViewById<EditText>(R.id.geo_search_field).setText("hällsö")
        // A harbour name must give exactly one hit.
        assertTrue(AppRun.waitUntil { names(a, R.id.places_suggest_list) == listOf("Hällsö") })
        press(a, R.id.places_suggest_list, 0)
        assertTrue(AppRun.waitUntil { a.findViewById<View>(R.id.dropped_pin_harbour)?.isShown == true && text(a, R.id.dropped_pin_position)?.endsWith("57°48.246' N, 11°38.082' E") == true })
    }

    /** D9: a pressed hit is listed under recent searches when the search opens again; deleting it empties the list. */
    @Test fun recentSearches() {
        val a = AppRun.openMapSignedIn("places-d9r@example.com").get()
        a.findViewById<MapView>(R.id.mapbox_map_view).mapboxMap.setCamera(CameraOptions.Builder().center(Point.fromLngLat(11.64, 57.90)).zoom(10.0).build())
        openSearch(a)
        a.findViewById<EditText>(R.id.geo_search_field).setText("marstrand")
        assertTrue(AppRun.waitUntil { names(a, R.id.places_suggest_list).size == 3 })
        // Index 1 is Marstrand in the order checked in searchPlaces.
        press(a, R.id.places_suggest_list, 1) // Marstrand
        // The field is gone once the search has closed after the press.
        assertTrue(AppRun.waitUntil { a.findViewById<EditText>(R.id.geo_search_field) == null })
        openSearch(a)
        assertTrue(AppRun.waitUntil { "Marstrand" in names(a, R.id.recent_suggest_list) })
        while (names(a, R.id.recent_suggest_list).isNotEmpty()) { // earlier tests' hits are recent too
            val before = names(a, R.id.recent_suggest_list).size
            // Deletes the first recent row through its delete button, then waits for the list to
            // shrink, until no rows remain.
            press(a, R.id.recent_suggest_list, 0, R.id.delete_btn)
            assertTrue(AppRun.waitUntil { names(a, R.id.recent_suggest_list).size < before })
        }
    }
}
