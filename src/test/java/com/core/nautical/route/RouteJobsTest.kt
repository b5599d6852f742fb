/*
 * Robolectric tests of the route jobs, each under its own email with pro paid. They cover creating
 * and naming a route, auto route through the server and its error, editing, copying and deleting,
 * choosing the start from the current position or home harbour, and following an active route.
 * Routes are built with newRoute's two long taps at sea1 and sea2. The tests check the detail
 * screen's texts and view model and read saved data back through tree. chooseInSheet and
 * startOfSavedRoute serve the start-point tests: the first picks a row of the start menu, the
 * second finishes and saves a route from it and returns its map link.
 */
package com.core.nautical.route

import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.core.nautical.R
import com.core.nautical.profile.tab.route.ProfileRoutesTabFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testsupport.AppRun

@RunWith(RobolectricTestRunner::class)
class RouteJobsTest : MapJobs() {
    /**
     * Pairs are latitude to longitude, as newRoute and longTap take them.
     */
    private val sea1 = 57.70 to 11.50
    private val sea2 = 57.80 to 11.40

    @Test fun d1CreateAndSaveRoute() {
        open("route-d1@example.com"); AppRun.payPro()
        tap(newRoute(sea1, sea2).requireView(), R.id.edit_route_save)
        val detail = await<RouteDetailMapFragment>().requireView()
        assertTrue("the route's details loaded", AppRun.waitUntil { "nm" in detail.findViewById<TextView>(R.id.route_distance_textview).text }) // else they overwrite the typed name
        // Typed after the distance shows; back then closes the detail screen, and the profile's
        // routes tab must list the new name.
        detail.findViewById<EditText>(R.id.name_edit_text).setText("Marstrand run")
        back(detail)
        assertTrue("the route screen closed", AppRun.waitUntil { shown() !is RouteDetailMapFragment })
        assertTrue(profileTabShows<ProfileRoutesTabFragment>(1, "Marstrand run"))
    }

    @Test fun d4AutoRouteThroughServerAndErrorAnswer() {
        open("route-d4@example.com"); AppRun.payPro()
        prefs.draraRoDepth = 1.5f; prefs.draraRoHeight = 12f; prefs.draraRoSpeed = 6f
        val edit = newRoute(sea1, 57.70 to 11.90) // ends on land: the server answers an error code
        tap(edit.requireView(), R.id.edit_route_auto_route)
        assertTrue(AppRun.waitUntil { ShadowToast.getTextOfLatestToast() != null })
        // The toast text must equal the app's failed-to-find-route string.
        assertEquals(map.getString(R.string.auto_route_error_failed_to_find_route), ShadowToast.getTextOfLatestToast())
        assertTrue("auto route ready again after the error", AppRun.waitUntil { edit.requireView().findViewById<android.view.View>(R.id.edit_route_auto_route).isEnabled })
        edit.requireView().findViewById<android.view.View>(R.id.edit_route_undo).performClick() // drop the land point
        // After the undo only sea1 remains, so this tap makes sea2 the end point.
        longTap(sea2.first, sea2.second)
        tap(edit.requireView(), R.id.edit_route_auto_route)
        // The button is disabled while auto route runs, so its being enabled again marks the
        // answer as handled.
        assertTrue("the auto route done", AppRun.waitUntil { edit.requireView().findViewById<android.view.View>(R.id.edit_route_auto_route).isEnabled })
        tap(edit.requireView(), R.id.edit_route_save)
        await<RouteDetailMapFragment>()
        // tree gives the map's toString, such as "{coords=...}", so the group is the text after
        // "coords=" up to the next comma or closing brace.
        val coords = Regex("coords=([^,}]*)").find(tree("routeDetail"))!!.groupValues[1]
        assertTrue(coords, coords.length > 30) // the server's line, more points than the two taps
    }

    @Test fun d5DetailsRenameCopyDelete() {
        open("route-d5@example.com"); AppRun.payPro()
        // These settings drive the fuel and duration checked below: 6.8 nm × 2 l/nm = 13.6 l, and
        // 6.8 nm / 3 kn = 2.27 h, which is about 2 h 16 min.
        prefs.cruisingSpeed.set(3f); prefs.fuelConsumptionPerNm.set(2f)
        tap(newRoute(sea1, sea2).requireView(), R.id.edit_route_save)
        val fragment = await<RouteDetailMapFragment>()
        val v = fragment.requireView()
        assertTrue("the route's distance", AppRun.waitUntil { "nm" in v.findViewById<TextView>(R.id.route_distance_textview).text })
        val nm = v.findViewById<TextView>(R.id.route_distance_textview).text.toString()
        assertTrue(nm, nm.matches(Regex("6[.,]8 nm"))) // the two taps are 6.8 nm apart
        println("D5 " + texts(v))
        assertTrue(v.findViewById<TextView>(R.id.route_fuel_textview).text.matches(Regex("13[.,]6 l"))) // 2 l/nm
        assertEquals("2 h 16 min", v.findViewById<TextView>(R.id.route_duration_textview).text.toString()) // 6.8 nm at 3 kn
        // routeName holds the map link, which holds each point as longitude,latitude with five
        // decimals, so sea1 (57.70, 11.50) shows as "11.50000,57.70000".
        val url = ViewModelProvider(fragment)[DetailRouteViewModel::class.java].routeName.value
        assertTrue(url, url!!.contains("11.50000,57.70000"))
        tap(v, R.id.route_detail_duplicate)
        // Each stored route has one uuid, so two matches are the original and its copy.
        assertTrue("the copy stored", AppRun.waitUntil { Regex("uuid=").findAll(tree("routes")).count() == 2 })
        assertEquals(2, Regex("uuid=").findAll(tree("routes")).count())
        tap(v, R.id.route_detail_delete)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The route stays in the subtree, marked removed=true.
        assertTrue("the route removed", AppRun.waitUntil { "removed=true" in tree("routes") })
        assertTrue(tree("routes"), "removed=true" in tree("routes"))
        // Done once the editor is not shown and the nav host is hidden.
        assertTrue("the map home again, not the route editor", AppRun.waitUntil { shown() !is EditRouteFragment && map.findViewById<android.view.View>(R.id.nav_host_fragment).visibility == android.view.View.GONE })
    }

    /** Clicks the row of the open bottom-sheet menu that shows [text]. */
    private fun chooseInSheet(text: String) {
        // Waits for the sheet's dialog to be showing before reading its views.
        assertTrue("the start menu", AppRun.waitUntil { find<com.core.nautical.widget.bottomsheetmenu.BottomSheetMenu>()?.dialog?.isShowing == true })
        // Depth-first search that returns the first non-null result of f on v or any of its
        // descendants.
        fun <T> search(v: android.view.View, f: (android.view.View) -> T?): T? = f(v)
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { search(g.getChildAt(it), f) } }
        val decor = find<com.core.nautical.widget.bottomsheetmenu.BottomSheetMenu>()!!.dialog!!.window!!.decorView
        var v: android.view.View? = null
        assertTrue("the start menu's row $text", AppRun.waitUntil { // the menu's list fills in after its diff
            val list = search(decor) { it as? androidx.recyclerview.widget.RecyclerView }!!
            (0 until list.adapter!!.itemCount).any { showRow(list, it); v = search(decor) { it.takeIf { it is TextView && it.text == text } }; v != null } })
        // The matching text may sit inside the clickable row, so parents are climbed until a view
        // with a click listener is reached.
        while (!v!!.hasOnClickListeners()) v = v!!.parent as android.view.View
        v!!.performClick()
    }

    /**
     * Returns the saved route's map link once the view model has it, for the caller to check the
     * start point.
     */
    private fun startOfSavedRoute(first: String): String {
        val edit = await<EditRouteFragment>()
        chooseInSheet(first)
        // The undo button shows once the chosen start has been placed as the first point.
        assertTrue("the route's start point", AppRun.waitUntil { edit.requireView().findViewById<android.view.View>(R.id.edit_route_undo).visibility == android.view.View.VISIBLE })
        // sea2 becomes the second point, so the route can be saved.
        longTap(sea2.first, sea2.second)
        tap(edit.requireView(), R.id.edit_route_save)
        val detail = await<RouteDetailMapFragment>()
        assertTrue("the route's map link", AppRun.waitUntil { ViewModelProvider(detail)[DetailRouteViewModel::class.java].routeName.value != null })
        val url = ViewModelProvider(detail)[DetailRouteViewModel::class.java].routeName.value!!
        return url
    }

    @Test fun d3StartFromCurrentPosition() {
        // The fix comes before open so a current position exists when the start is chosen; the
        // link then holds it as "11.45000,57.65000".
        position(57.65, 11.45)
        open("route-d3@example.com"); AppRun.payPro()
        tap(menu().requireView(), R.id.create_route_button)
        assertTrue(startOfSavedRoute(map.getString(R.string.route_from_current_location)).contains("11.45000,57.65000"))
    }

    @Test fun d3StartFromHomeHarbour() {
        open("route-d3h@example.com"); AppRun.payPro()
        tap(menu().requireView(), R.id.create_route_button)
        await<EditRouteFragment>(); chooseInSheet(map.getString(R.string.route_from_home_harbor))
        val set = await<com.core.nautical.galtetro.GalteTroFragment>() // none yet: it is set on the map first
        (map.supportFragmentManager.findFragmentById(R.id.mapbox_fragment_container) as com.core.nautical.map.fragment.MapboxMapFragment).binding.mapboxMapView
            .mapboxMap.setCamera(com.mapbox.maps.CameraOptions.Builder().center(Point.fromLngLat(11.45, 57.65)).zoom(14.0).build())
        tap(set.requireView(), R.id.btn_save)
        assertTrue("the home harbour stored", AppRun.waitUntil { "latitude" in tree("userData") })
        // Builds "longitude,latitude" from userData with five decimals in Locale.US, the form the
        // map link uses; a stored longitude of 11.45 gives "11.45000".
        val home = listOf("longitude", "latitude").joinToString(",") { "%.5f".format(java.util.Locale.US, Regex("$it=([0-9.]+)").find(tree("userData"))!!.groupValues[1].toDouble()) }
        val edit = await<EditRouteFragment>() // back in the editor, the route starts at the home harbour
        assertTrue(AppRun.waitUntil { edit.requireView().findViewById<android.view.View>(R.id.edit_route_undo).visibility == android.view.View.VISIBLE })
        // System back leaves the editor so a fresh route can be started from the menu.
        map.onBackPressedDispatcher.onBackPressed()
        assertTrue("the route editor closed", AppRun.waitUntil { shown() !is EditRouteFragment })
        tap(menu().requireView(), R.id.create_route_button) // now the home harbour is set: a new route starts there
        assertTrue(home, startOfSavedRoute(map.getString(R.string.route_from_home_harbor)).contains(home))
    }

    @Test fun d2EditRoute() {
        open("route-d2@example.com"); AppRun.payPro()
        tap(newRoute(sea1, sea2).requireView(), R.id.edit_route_save)
        val saved = await<RouteDetailMapFragment>().requireView()
        assertTrue("the route's details loaded", AppRun.waitUntil { "nm" in saved.findViewById<TextView>(R.id.route_distance_textview).text })
        tap(saved, R.id.show_edit_route_button)
        val edit = await<EditRouteFragment>()
        // Read again on each call, since the text changes as points are edited.
        val distance = { edit.requireView().findViewById<TextView>(R.id.distance).text.toString() }
        assertTrue(AppRun.waitUntil { distance().startsWith("6") }) // the saved 6.8 nm
        // Adding a point and then undoing it must leave the saved route as it was.
        longTap(57.90, 11.30); tap(edit.requireView(), R.id.edit_route_undo) // add, undo
        longTap(57.90, 11.30) // add again, then move it
        val manager = (map.supportFragmentManager.findFragmentById(R.id.mapbox_fragment_container) as com.core.nautical.map.fragment.MapboxMapFragment)
            .binding.mapboxMapView.annotations.managers.filterIsInstance<PointAnnotationManager>()
        // Finds, across all point annotation managers, the annotation at exactly this latitude
        // together with its manager. firstNotNullOf throws when none matches, which runCatching
        // turns into another try of the wait below.
        fun at(lat: Double) = manager.firstNotNullOf { m -> m.annotations.firstOrNull { it.point.latitude() == lat }?.let { m to it } }
        assertTrue("the added point on the map", AppRun.waitUntil { runCatching { at(57.90) }.isSuccess })
        // Moves the added point to 11.40 E through its manager, as a user drag would.
        at(57.90).let { (m, a) -> m.drag(a, Point.fromLngLat(11.40, 57.90)) }
        // Reverses the route order before it is saved.
        tap(edit.requireView(), R.id.route_edit_reverse_wrapper)
        tap(edit.requireView(), R.id.edit_route_save)
        val detail = await<RouteDetailMapFragment>().requireView()
        assertTrue(AppRun.waitUntil { detail.findViewById<TextView>(R.id.route_distance_textview).text.matches(Regex("12[.,]8 nm")) })
    }

    @Test fun d6FollowActiveRoute() {
        position(57.70, 11.50)
        open("route-d6@example.com"); AppRun.payPro()
        val edit = newRoute(sea1, sea2)
        // Starting the route closes the editor and hands the route to the map to follow.
        tap(edit.requireView(), R.id.edit_route_start_primary)
        assertTrue("the route editor closed", AppRun.waitUntil { shown() !is EditRouteFragment })
        val camera = { (map.supportFragmentManager.findFragmentById(R.id.mapbox_fragment_container) as com.core.nautical.map.fragment.MapboxMapFragment).binding.mapboxMapView.mapboxMap.cameraState }
        assertTrue("head-up with pitch: ${camera()}", AppRun.waitUntil { camera().zoom == 14.0 && camera().pitch == 25.0 }) // the route is followed tilted, at zoom 14
        // the expanded sheet's time to destination: what is left of the route at the boat's 4 m/s, falling as it moves
        val left = { map.findViewById<TextView>(R.id.expanded_time_value).text.toString() }
        // Parses the "h:mm" text to minutes, e.g. "0:52" gives 52; text in any other form gives
        // -1, which is in no expected range.
        val minutes = { Regex("(\\d+):(\\d+)").matchEntire(left())?.destructured?.let { (h, m) -> h.toInt() * 60 + m.toInt() } ?: -1 }
        // A fix 60 s after the first and close to sea1, moving at position's default 4 m/s.
        position(57.701, 11.499, 60)
        assertTrue("at the start: ${left()}", AppRun.waitUntil { minutes() in 50..54 }) // 6.8 nm (12.6 km) at 4 m/s: 52 min
        // The label must be the app's time-to-destination string in upper case.
        assertEquals(map.getString(R.string.instruments_dashboard_time_to_destination).uppercase(), map.findViewById<TextView>(R.id.expanded_time_label).text.toString())
        position(57.75, 11.45, 600)
        // 6.3 km at 4 m/s is 1575 s, about 26 min.
        assertTrue("halfway: ${left()}", AppRun.waitUntil { minutes() in 25..27 }) // 6.3 km left
        position(57.805, 11.395, 600) // just past the last waypoint
        // The completed popup appears once the boat is beyond the end of the route.
        assertTrue(AppRun.waitUntil { map.findViewById<android.view.View>(R.id.route_completed_popup).visibility == android.view.View.VISIBLE })
    }
}
