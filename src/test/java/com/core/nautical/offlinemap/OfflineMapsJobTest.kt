package com.core.nautical.offlinemap

import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.core.nautical.R
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import testsupport.AppRun

@RunWith(RobolectricTestRunner::class)
class OfflineMapsJobTest {
    private lateinit var server: StubServer
    @Before fun start() { server = AppRun.startServer() }
    @After fun stop() { server.stop(); FirebaseAuth.getInstance().signOut() }

    private fun texts(v: View?): List<String> = (v as? android.widget.TextView)?.let { listOf(it.text.toString()) }
        ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }.orEmpty()

    /** M7 (Pro): an area is created from the screen, named, listed, flagged outdated when the server's tile version moves on, then deleted from its details. */
    @Test fun offlineAreaCreatedListedDeleted() {
        val map = AppRun.openMapSignedIn("offline@example.com").get()
        val nav = (map.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        map.onBackPressedDispatcher.onBackPressed()
        AppRun.payPro()
        fun click(id: Int) { assertTrue("view $id at ${nav.currentDestination}", AppRun.waitUntil { map.findViewById<View>(id)?.let { it.isShown && it.isEnabled } == true }); map.findViewById<View>(id).performClick() }
        fun at(dest: Int) = assertTrue("at ${nav.currentDestination}", AppRun.waitUntil { nav.currentDestination?.id == dest })
        // The user zooms in to the area (downloads need zoom > 8).
        generateSequence(listOf(map.window.decorView)) { l -> l.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null } }
            .flatten().filterIsInstance<com.mapbox.maps.MapView>().first().mapboxMap
            .setCamera(com.mapbox.maps.CameraOptions(center = com.mapbox.geojson.Point.fromLngLat(11.1, 58.9), zoom = 10.0))
        click(R.id.main_menu_button)
        click(R.id.offline_maps_button)
        at(R.id.offlineMapListFragment)
        click(R.id.button_new_offline_map)
        at(R.id.createOfflineAreaFragment)
        click(R.id.button_download_map)
        at(R.id.offlineMapDetailsFragment)
        // Done shows once the area is available offline; a name given before that would be dropped.
        assertTrue(AppRun.waitUntil { map.findViewById<View>(R.id.done_button)?.isShown == true })
        map.findViewById<EditText>(R.id.map_name_edit).setText("Koster")
        click(R.id.done_button)
        assertTrue(AppRun.waitUntil { nav.currentDestination?.id != R.id.offlineMapDetailsFragment })
        // Saving may return to the area screen; the user presses back (again, if the screen was still starting) to the list.
        assertTrue(AppRun.waitUntil { if (nav.currentDestination?.id == R.id.createOfflineAreaFragment) map.onBackPressedDispatcher.onBackPressed(); nav.currentDestination?.id == R.id.offlineMapListFragment })
        val list = { map.findViewById<RecyclerView>(R.id.offline_regions) }
        val named = AppRun.waitUntil { "Koster" in texts(list()) }
        assertTrue("list: ${texts(list())} of ${list()?.adapter?.itemCount} rows at ${nav.currentDestination}", named)
        // The tile server renews its nautical tiles: back in the list, the area is flagged outdated.
        server.publishTiles("nautical", "32")
        map.onBackPressedDispatcher.onBackPressed()
        click(R.id.offline_maps_button)
        at(R.id.offlineMapListFragment)
        val update = map.getString(R.string.offline_map_list_item_updated_map_update_available)
        val banner = AppRun.waitUntil { list()?.findViewById<View>(R.id.update_button) != null } // the outdated-maps row heads the list
        list()!!.scrollToPosition(1)
        val flagged = AppRun.waitUntil { texts(list()).let { "Koster" in it && update in it } }
        assertTrue("list: ${texts(list())}", banner && flagged)
        (0 until list()!!.childCount).map(list()!!::getChildAt).first { "Koster" in texts(it) }.performClick()
        at(R.id.offlineMapDetailsFragment)
        assertTrue(AppRun.waitUntil { map.findViewById<EditText>(R.id.map_name_edit)?.text?.toString() == "Koster" })
        assertTrue(AppRun.waitUntil { map.findViewById<Toolbar>(R.id.header).menu.performIdentifierAction(R.id.save_edit_delete, 0) })
        at(R.id.offlineMapListFragment)
        assertTrue(AppRun.waitUntil { list()?.adapter?.itemCount == 1 && "Koster" !in texts(list()) }) // only the empty-list row
    }
}
