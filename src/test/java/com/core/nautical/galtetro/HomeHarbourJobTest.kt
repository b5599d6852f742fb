/*
 * Sets a home harbour on the map from the profile's boat tab and checks that it survives a restart
 * with cleared preferences. After the restart it is read back from the stored user data onto the
 * tab and as a map pin. The tests use the MapJobs helpers and map field, and mapView reaches the
 * map view through MapboxMapFragment's binding.
 */
package com.core.nautical.galtetro

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.core.nautical.R
import com.core.nautical.map.fragment.MapboxMapFragment
import com.core.nautical.profile.ProfileFragment
import com.core.nautical.profile.tab.boat.ProfileBoatTabFragment
import com.core.nautical.route.MapJobs
import com.google.android.material.tabs.TabLayout
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import testsupport.AppRun

@RunWith(RobolectricTestRunner::class)
class HomeHarbourJobTest : MapJobs() {
    /**
     * The cast throws if the container holds another fragment.
     */
    private fun mapView() = (map.supportFragmentManager.findFragmentById(R.id.mapbox_fragment_container) as MapboxMapFragment).binding.mapboxMapView

    /** Menu, profile, its boat tab (which shows the home harbour row). */
    private fun boatTab(): View {
        tap(menu().requireView(), R.id.button_user_profile)
        await<ProfileFragment>().requireView().findViewById<TabLayout>(R.id.profile_tab_layout).getTabAt(0)!!.select()
        // Waits until the boat tab list has exactly two rows.
        assertTrue("the boat tab's rows", AppRun.waitUntil { find<ProfileBoatTabFragment>()?.view?.findViewById<RecyclerView>(R.id.profile_tab_items_list)?.adapter?.itemCount == 2 })
        // Brings row 1, the harbour row, into view before returning the tab's view.
        return find<ProfileBoatTabFragment>()!!.requireView().also { showRow(it.findViewById(R.id.profile_tab_items_list), 1) } // the harbour row
    }

    @Test fun d11SetHomeHarbourOnMapReadBackAfterRestart() {
        prefs.getGetStartedVersionPref().set(2)
        // The controller `first` is kept so the activity can be taken down later; `map` gets the
        // activity itself.
        val first = AppRun.openMapSignedIn("harbour-d11@example.com").also { map = it.get() }
        tap(boatTab(), R.id.btn_edit_harbor)
        val set = await<GalteTroFragment>()
        // Centres the camera on 57.70 N, 11.80 E at zoom 14. Save takes the point under the icon,
        // so these coordinates are expected back within 0.05°.
        mapView().mapboxMap.setCamera(CameraOptions.Builder().center(Point.fromLngLat(11.80, 57.70)).zoom(14.0).build())
        tap(set.requireView(), R.id.btn_save) // the harbour goes where the icon points on the map
        assertTrue(AppRun.waitUntil { ShadowToast.getTextOfLatestToast() == map.getString(R.string.home_harbor_saved) })
        val db = tree("userData")
        // Reads the first "latitude=" and "longitude=" values from the stored user data dump.
        val lat = Regex("latitude=([0-9.]+)").find(db)!!.groupValues[1].toDouble()
        val lon = Regex("longitude=([0-9.]+)").find(db)!!.groupValues[1].toDouble()
        assertEquals(db, 57.70, lat, 0.05); assertEquals(db, 11.80, lon, 0.05)

        // The activity runs through pause, stop and destroy in that order before the new one
        // opens.
        first.pause().stop().destroy(); prefs.clearPreferences() // restart as a new install: only the database holds it
        open("harbour-d11@example.com")
        val tab = boatTab()
        // The row is brought into view again on each poll, and the position text must start with
        // "57°".
        assertTrue(AppRun.waitUntil { showRow(tab.findViewById(R.id.profile_tab_items_list), 1); tab.findViewById<TextView>(R.id.harbor_position).text.startsWith("57°") })
        val pins = mapView().annotations.managers.filterIsInstance<PointAnnotationManager>()
        // Collects the point managers once, while the wait rereads their annotations. A pin must
        // match the parsed coordinates exactly.
        assertTrue(AppRun.waitUntil { pins.any { m -> m.annotations.any { it.point.latitude() == lat && it.point.longitude() == lon } } })
    }
}
