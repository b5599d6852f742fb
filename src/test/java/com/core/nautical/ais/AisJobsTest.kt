/*
 * Exercises the AIS features end to end on the chart against a local server. It covers searching
 * vessels by name and MMSI, favouriting one and showing a hit on the map. It checks that the
 * vessels layer is filled for the camera's box and refreshed after a move, and that an AIS+ boat's
 * callout and details show its data. Finally the app's own position is shared through the sharing
 * service and found by the server's box search. Small helpers find the navigation controller, the
 * shown screen and a list's rows, and each step waits with AppRun.waitUntil.
 */
package com.core.nautical.ais

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.core.nautical.R
import com.core.nautical.activity.MapActivity
import com.core.nautical.map.fragment.MapboxMapFragment
import com.core.nautical.map.openChart
import com.core.nautical.map.press
import com.core.nautical.ais.service.AISPlusLocationSharingService
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.core.nautical.profile.ProfileFragment
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import com.mapbox.maps.plugin.gestures.gestures
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import testsupport.AppRun

@RunWith(RobolectricTestRunner::class)
class AisJobsTest {
    private lateinit var server: StubServer
    @Before fun start() { server = AppRun.startServer() }
    /**
     * Stopping the server and signing out after each test leaves the next one without the previous
     * session.
     */
    @After fun stop() { server.stop(); FirebaseAuth.getInstance().signOut() }

    /**
     * Both helpers go through the navigation host: the controller gives destinations, and its
     * child manager's primary fragment gives the shown screen.
     */
    private fun nav(a: MapActivity) = (a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
    private fun screen(a: MapActivity) = (a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment
    /**
     * Only the rows the list has laid out as child views, not every adapter item.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }
    private fun title(row: View) = row.findViewById<TextView>(R.id.ais_item_boat_title).text.toString()

    /** D15: map settings → other boats on, AIS search by name and MMSI, favourite added and removed, a found vessel shown on the map with its callout. */
    @Test fun searchFavouriteAndDetails() {
        // Signs in with the given account and returns the map activity together with its map view.
        val (a, map) = openChart("ais-d15@example.com")
        // Pops back to the menu and keeps it, so the menu button starts from a known screen.
        nav(a).popBackStack(R.id.menuFragment, false)
        a.findViewById<View>(R.id.main_menu_button).performClick()
        AppRun.waitUntil(seconds = 6) { screen(a)?.view?.findViewById<View>(R.id.button_map_settings) != null } // else the settings open directly below
        // Clicks the settings button when the menu shows it, and otherwise navigates to the
        // settings directly.
        screen(a)?.view?.findViewById<View>(R.id.button_map_settings)?.performClick() ?: nav(a).navigate(R.id.mapSettingsFragment)
        assertTrue("the map settings", AppRun.waitUntil { screen(a)?.view?.findViewById<View>(R.id.toggle_other_boats) != null })
        val other = screen(a)!!.requireView().findViewById<android.view.ViewGroup>(R.id.toggle_other_boats)
        other.findViewById<View>(R.id.toggle).performClick() // other boats on the map
        // The secondary text of the other-boats row opens the AIS search.
        other.findViewById<View>(R.id.clSecondaryTextContainer).performClick()
        assertTrue(AppRun.waitUntil { nav(a).currentDestination?.id == R.id.aisSearchFragment && a.findViewById<View>(R.id.ais_search_bar) != null })
        val input = a.findViewById<View>(R.id.ais_search_bar).findViewById<EditText>(R.id.search_input)
        val results = a.findViewById<RecyclerView>(R.id.ais_search_result_list)
        input.setText("svalan")
        // A lower-case name finds the upper-case vessel.
        assertTrue("by name", AppRun.waitUntil { rows(results).map(::title) == listOf("SVALAN") })
        input.setText("2651234")
        // A leading part of the MMSI finds MARSTRANDSFARJAN, whose full number in the box test
        // below is 265123450.
        assertTrue("by mmsi", AppRun.waitUntil { rows(results).map(::title) == listOf("MARSTRANDSFARJAN") })
        rows(results)[0].findViewById<View>(R.id.ais_item_favorite_icon).performClick()
        // An empty query shows the favourites list instead of results.
        input.setText("")
        val favourites = a.findViewById<RecyclerView>(R.id.ais_favorites_list)
        assertTrue("favourite added", AppRun.waitUntil { favourites.isShown && rows(favourites).map(::title) == listOf("MARSTRANDSFARJAN") })
        // The same icon on the favourites row removes the favourite again.
        rows(favourites)[0].findViewById<View>(R.id.ais_item_favorite_icon).performClick()
        // Removal leaves the empty-state wrapper shown and the adapter with no items.
        assertTrue("favourite removed", AppRun.waitUntil { a.findViewById<View>(R.id.no_favorites_wrapper).isShown && favourites.adapter!!.itemCount == 0 })
        input.setText("svalan")
        assertTrue("the search hit", AppRun.waitUntil { rows(results).map(::title) == listOf("SVALAN") })
        // Tapping the hit shows the vessel on the map.
        rows(results)[0].performClick()
        // A vessel with a position is shown on the map (AISShowItemOnMap): the search closes back to the menu.
        assertTrue("shown on map: ${nav(a).currentDestination}", AppRun.waitUntil { nav(a).currentDestination?.id == R.id.menuFragment })
        // The camera must end within 0.001° of the vessel's position, 57.96 N 11.53 E.
        assertTrue(AppRun.waitUntil { map.mapboxMap.cameraState.center.let { Math.abs(it.latitude() - 57.96) < 1e-3 && Math.abs(it.longitude() - 11.53) < 1e-3 } })
        // Reads the callout's name and length, giving null for any view not shown, so the check
        // fails until the callout is visible.
        val callout = { listOf(R.id.ais_ship_name, R.id.ais_ship_length).map { map.findViewById<TextView>(it)?.takeIf { v -> v.isShown }?.text?.toString() } }
        // The length is shown with one decimal and a metre unit.
        assertTrue("vessel callout: ${callout()}", AppRun.waitUntil { callout() == listOf("SVALAN", "12.0 m") })
    }

    /**
     * The same steps the search test takes to reach map settings, reused by the tests below it.
     */
    private fun openMapSettings(a: MapActivity) {
        nav(a).popBackStack(R.id.menuFragment, false)
        a.findViewById<View>(R.id.main_menu_button).performClick()
        AppRun.waitUntil(seconds = 6) { screen(a)?.view?.findViewById<View>(R.id.button_map_settings) != null } // else the settings open directly below
        screen(a)?.view?.findViewById<View>(R.id.button_map_settings)?.performClick() ?: nav(a).navigate(R.id.mapSettingsFragment)
        assertTrue("the map settings", AppRun.waitUntil { screen(a)?.view?.findViewById<View>(R.id.toggle_other_boats) != null })
    }

    /** D15: other boats switched on, the map's AIS layer holds the vessels inside the camera's box, a tapped vessel opens its callout and details; after a camera move the next refresh holds the new box's. */
    @Test fun vesselsInBoxShownAndRefreshed() {
        val (a, map) = openChart("ais-box@example.com")
        // Centred on the vessel before other boats are switched on, so the first box request
        // covers it.
        map.mapboxMap.setCamera(CameraOptions.Builder().center(Point.fromLngLat(11.605, 57.879)).zoom(12.0).build())
        openMapSettings(a)
        screen(a)!!.requireView().findViewById<View>(R.id.toggle_other_boats).findViewById<View>(R.id.toggle).performClick()
        // The vessel ids in the map's AIS GeoJSON source, or an empty set while the style or the
        // source is missing.
        val source = { map.mapboxMap.style?.getSourceAs<GeoJsonSource>("AIS_STATIC_SOURCE_ID")?.features.orEmpty().map { it.id() }.toSet() }
        val mapFragment = a.supportFragmentManager.findFragmentById(R.id.mapbox_fragment_container) as MapboxMapFragment
        // The ids the view model's static layer holds. The refresh check at the end reads these as
        // well as the source.
        val layer = { mapFragment.viewModel.generalMapViewModel.aisFeatureViewModel.staticLayerFlow.value?.featureCollection?.features().orEmpty().map { it.id() }.toSet() }
        // Only the vessel inside the first box is expected.
        assertTrue("first box: ${source()}", AppRun.waitUntil { source() == setOf("MMSI-265123450") })
        nav(a).popBackStack() // back on the chart: the settings closed, then back leaves the new account's boat-type prompt
        // Waits for the boat-type prompt, then presses back to leave it.
        assertTrue(AppRun.waitUntil { screen(a) is com.core.nautical.boatdetails.type.DraraRoTypeFragment }); a.onBackPressedDispatcher.onBackPressed()
        assertTrue("${nav(a).currentDestination}", AppRun.waitUntil { screen(a) is com.core.nautical.fragment.nav.MenuFragment })
        map.gestures.click(Point.fromLngLat(11.605, 57.879)) // a tap on the vessel: its callout, and from there its details
        assertTrue(AppRun.waitUntil { map.findViewById<TextView>(R.id.ais_ship_name)?.text?.toString() == "MARSTRANDSFARJAN" })
        val callout = map.findViewById<View>(R.id.boat_callout)
        // The vessel's pixel on the map, taken from its feature's point in the AIS source.
        val vessel = map.mapboxMap.pixelForCoordinate(map.mapboxMap.style!!.getSourceAs<GeoJsonSource>("AIS_STATIC_SOURCE_ID")!!.features.first { it.id() == "MMSI-265123450" }.geometry() as Point)
        val at = IntArray(2).also { callout.getLocationInWindow(it) }
        // The map's window position is subtracted so that both positions are measured from the
        // map's corner.
        val mapAt = IntArray(2).also { map.getLocationInWindow(it) }
        // The callout's horizontal centre and bottom edge must each be within 2 px of the vessel's
        // pixel. For example, a callout at x 100 and width 200 on a map at x 0 has its centre at
        // 200, which must be within 2 of vessel.x.
        assertTrue("callout's arrow at the vessel", AppRun.waitUntil { callout.getLocationInWindow(at); Math.abs(at[0] + callout.width / 2 - mapAt[0] - vessel.x) <= 2 && Math.abs(at[1] + callout.height - mapAt[1] - vessel.y) <= 2 })
        assertTrue("a finger on the callout", press(callout))
        // The details screen shows the vessel's MMSI.
        assertTrue(AppRun.waitUntil { a.findViewById<TextView>(R.id.ais_boat_mmsi)?.text?.toString() == "265123450" })
        a.findViewById<View>(R.id.ais_boat_mmsi).performClick() // the MMSI opens an image search for the vessel
        // Reads started activities until none are left, looking for a VIEW intent whose q
        // parameter is the MMSI.
        assertTrue(AppRun.waitUntil { generateSequence { shadowOf(a).nextStartedActivity }.any { it.action == android.content.Intent.ACTION_VIEW && it.data?.getQueryParameter("q") == "265123450" } })
        // Moves the camera to a box that holds another vessel.
        map.mapboxMap.setCamera(CameraOptions.Builder().center(Point.fromLngLat(18.93, 59.28)).build())
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(31)) // the server's client update interval
        // The layer must hold only the new vessel, while the source need only contain it.
        assertTrue("moved: ${layer()}", AppRun.waitUntil { layer() == setOf("MMSI-265555010") && "MMSI-265555010" in source() })
    }

    /** D15: an AIS+ boat that another user's app reported: tapped on the map, its callout opens its details, which show its data. */
    @Test fun aisPlusBoatDetails() {
        (java.net.URL("http://127.0.0.1:8089/aisplus-api/aisplus/boat").openConnection() as java.net.HttpURLConnection).apply {
            // Reports an AIS+ boat to the server, as another user's app would, before the chart
            // opens.
            requestMethod = "POST"; doOutput = true
            setRequestProperty("Authorization", "Basic dGVzdDp0ZXN0"); setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write("""{"id":"aisplus-linnea","isAnonymized":false,"countryCode":"SE","name":"LINNEA","brand":"Najad","model":"355","owner":"Anna",
                "type":1,"length":10.4,"width":3.4,"draft":1.8,"course":90.0,"speed":4.5,"lat":57.75,"lon":11.40}""".toByteArray()) }
            // The report must be accepted before the test goes on.
            assertEquals(200, responseCode)
        }
        val (a, map) = openChart("ais-plus@example.com")
        // Centred on the reported boat's position at zoom 12.
        map.mapboxMap.setCamera(CameraOptions.Builder().center(Point.fromLngLat(11.40, 57.75)).zoom(12.0).build())
        openMapSettings(a)
        screen(a)!!.requireView().findViewById<View>(R.id.toggle_other_boats).findViewById<View>(R.id.toggle).performClick()
        val source = { map.mapboxMap.style?.getSourceAs<GeoJsonSource>("AIS_STATIC_SOURCE_ID")?.features.orEmpty().map { it.id() }.toSet() }
        // The AIS+ boat appears in the same source, its reported id prefixed with ID-.
        assertTrue("AIS+ boat on the map: ${source()}", AppRun.waitUntil { "ID-aisplus-linnea" in source() })
        map.gestures.click(Point.fromLngLat(11.40, 57.75))
        assertTrue("callout", AppRun.waitUntil { map.findViewById<TextView>(R.id.ais_ship_name)?.text?.toString() == "LINNEA" })
        // A plain click on the callout opens the boat's details.
        map.findViewById<View>(R.id.boat_callout).performClick()
        val details = { listOf(R.id.ais_boat_name, R.id.ais_boat_length, R.id.ais_boat_speed, R.id.ais_boat_cog).map { a.findViewById<TextView>(it)?.text?.toString() } }
        // Length 10.4 shows as 10m, speed 4.5 is formatted with the default locale, and course
        // 90.0 shows as 90°.
        assertTrue("details: ${details()}", AppRun.waitUntil { details() == listOf("LINNEA", "10m", "%.1f".format(4.5), "90°") })
        val card = { listOf(R.id.ais_plus_skippo_user, R.id.ais_plus_boat_type, R.id.ais_plus_boat_brand, R.id.ais_plus_boat_model, R.id.ais_plus_boat_length, R.id.ais_plus_boat_width)
            .map { a.findViewById<TextView>(it)?.text?.toString() } }
        // The AIS+ card shows the owner, type 1 as OTHER, brand, model, and 10.4 by 3.4 as 10m and
        // 3m.
        assertTrue("AIS+ card: ${card()}", AppRun.waitUntil { card() == listOf("Anna", "OTHER", "Najad", "355", "10m", "3m") })
    }

    /** A GPS fix given to the location stand-in, more than the fused stand-in's 1 s after the previous one. */
    private fun fix(lat: Double, lon: Double) {
        // Advancing the looper 1.1 s before each fix keeps consecutive fixes more than 1 s apart.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100))
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.location.LocationManager::class.java)).simulateLocation(
            android.location.Location(android.location.LocationManager.GPS_PROVIDER).apply {
                // The fix has 5 m accuracy and 3 m/s speed, stamped with the current wall-clock
                // and elapsed times.
                latitude = lat; longitude = lon; accuracy = 5f; speed = 3f; time = System.currentTimeMillis()
                elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos()
            })
    }

    /** The stand-in server's box search, as any client asks it. */
    private fun boxSearch(top: Double, left: Double, bottom: Double, right: Double): String =
        (java.net.URL("http://127.0.0.1:8089/search/bbox?latTop=$top&lonLeft=$left&latBottom=$bottom&lonRight=$right").openConnection() as java.net.HttpURLConnection)
            .apply { setRequestProperty("Authorization", "Basic dGVzdDp0ZXN0") }.inputStream.bufferedReader().readText()

    /** D15: the boat tab's sharing switches on, the sharing service runs and reports a position at sea to AIS+; a later box search on the server finds the boat there. */
    @Test fun sharedPositionSeenByBoxSearch() {
        val app = RuntimeEnvironment.getApplication()
        // The location, background location, foreground-service location and notification
        // permissions are granted up front, so no permission prompt interrupts the flow.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.ACCESS_BACKGROUND_LOCATION, android.Manifest.permission.FOREGROUND_SERVICE_LOCATION, android.Manifest.permission.POST_NOTIFICATIONS)
        // An enabled GPS provider lets the simulated fixes be delivered.
        shadowOf(app.getSystemService(android.location.LocationManager::class.java)).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true)
        KotlinNauticalPreferences(app).getGetStartedVersionPref().set(2)
        fix(57.70, 11.50) // the boat is at sea when the app opens
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.selvimex.nauticalar.androidx-startup") // as the system does at process start
        val a = AppRun.openMapSignedIn("ais-share@example.com").get()
        a.findViewById<View>(R.id.main_menu_button).performClick()
        assertTrue("the side menu", AppRun.waitUntil { screen(a)?.view?.findViewById<View>(R.id.button_user_profile) != null })
        screen(a)!!.requireView().findViewById<View>(R.id.button_user_profile).performClick()
        assertTrue(AppRun.waitUntil { (screen(a) as? ProfileFragment)?.view?.findViewById<View>(R.id.toggle_share_boat_info) != null })
        val row = screen(a)!!.requireView()
        // Sharing boat info must be on before the location-sharing switch becomes enabled.
        row.findViewById<View>(R.id.toggle_share_boat_info).performClick()
        assertTrue(AppRun.waitUntil { row.findViewById<View>(R.id.toggle_share_location).isEnabled })
        row.findViewById<View>(R.id.toggle_share_location).performClick()
        // Turning location sharing on records a start of the sharing service.
        val started = shadowOf(app).nextStartedService
        assertEquals(AISPlusLocationSharingService::class.java.name, started?.component?.className)
        // Robolectric only records service starts, so the test builds the service from the
        // recorded intent and starts it.
        Robolectric.buildService(AISPlusLocationSharingService::class.java, started).create().startCommand(0, 1)
        // Each poll reports the fix again and searches a box around it, 57.65 to 57.75 N and 11.45
        // to 11.55 E, until the shared latitude appears.
        assertTrue(AppRun.waitUntil { fix(57.70, 11.50); "\"lat\":57.7," in boxSearch(57.75, 11.45, 57.65, 11.55) })
        // A box north of the boat, 57.75 to 58.0 N, returns no AIS+ boats.
        assertTrue(boxSearch(58.0, 11.45, 57.75, 11.55).contains("\"aisPlus\":[]"))
    }
}
