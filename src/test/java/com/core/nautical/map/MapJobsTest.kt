package com.core.nautical.map

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.time.Duration
import com.core.nautical.preferences.KotlinNauticalPreferences
import org.robolectric.RuntimeEnvironment
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.core.nautical.R
import com.core.nautical.activity.MapActivity
import com.google.firebase.auth.FirebaseAuth
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.turf.TurfMeta
import com.mapbox.maps.MapView
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.locationcomponent.location
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.MapPreferences
import stubserver.StubServer
import testsupport.AppRun

/** A finger on [v]: down and up at its centre on screen, through its window's root view; false when [v] has no size to press. */
internal fun press(v: View): Boolean {
    if (v.width == 0 || v.height == 0) return false
    val at = IntArray(2).also { v.getLocationInWindow(it) }
    val t = android.os.SystemClock.uptimeMillis()
    for ((action, time) in listOf(MotionEvent.ACTION_DOWN to t, MotionEvent.ACTION_UP to t + 50))
        v.rootView.dispatchTouchEvent(MotionEvent.obtain(t, time, action, at[0] + v.width / 2f, at[1] + v.height / 2f, 0))
    shadowOf(Looper.getMainLooper()).idle()
    return true
}

@RunWith(RobolectricTestRunner::class)
class MapJobsTest {
    private lateinit var server: StubServer
    @Before fun start() { server = AppRun.startServer() }
    @After fun stop() { server.stop(); FirebaseAuth.getInstance().signOut() }

    private fun near(map: MapView, lat: Double, lon: Double) =
        map.mapboxMap.cameraState.center.let { Math.abs(it.latitude() - lat) < 1e-4 && Math.abs(it.longitude() - lon) < 1e-4 }

    /** Keeps the GPS giving [lat],[lon] (as a receiver does) until [done]. */
    private fun sail(lat: Double, lon: Double, bearing: Float? = null, done: () -> Boolean) =
        AppRun.waitUntil { giveFix(lat, lon, bearing); done() }


    private fun a0() = RuntimeEnvironment.getApplication()
    private fun nav(a: MapActivity) = (a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
    private fun text(a: MapActivity, id: Int) = a.findViewById<TextView>(id)?.text?.toString()
    private fun pinShown(a: MapActivity) = a.findViewById<View>(R.id.dropped_pin_position)?.isShown == true && !text(a, R.id.dropped_pin_position).isNullOrEmpty()
    private fun dropPin(a: MapActivity, map: MapView, p: Point) {
        map.gestures.click(p)
        assertTrue("the dropped pin", AppRun.waitUntil { pinShown(a) })
    }

    /** M2: locate me, head-up and north-up follow, recenter after a pan: the camera follows the given positions. */
    @Test fun cameraFollowsBoat() {
        val (a, map) = openChart("map-m2@example.com")
        AppRun.payPro()
        val here = { text(a, R.id.lat_lng_text).orEmpty() } // the track panel's position, shown once the boat's position is known
        assertTrue("the boat's position shown", sail(57.7, 11.9) { here().length > 2 && map.location.lastPosition != null })
        a.findViewById<View>(R.id.location_button).performClick()
        assertTrue("locate me: ${map.mapboxMap.cameraState} ${here()} ${map.location.lastPosition}", AppRun.waitUntil { near(map, 57.7, 11.9) })
        repeat(10) { giveFix(57.7, 11.9); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        assertTrue("a finger on the compass", press(a.findViewById(R.id.map_rotation_button)))
        assertTrue("head-up: ${map.mapboxMap.cameraState}", sail(57.71, 11.91, 90f) { near(map, 57.71, 11.91) && map.mapboxMap.cameraState.bearing == 90.0 })
        assertTrue("a finger on the compass", press(a.findViewById(R.id.map_rotation_button)))
        val northUp = sail(57.72, 11.92, 90f) { near(map, 57.72, 11.92) && map.mapboxMap.cameraState.bearing == 0.0 }
        assertTrue("north-up: ${map.mapboxMap.cameraState}", northUp)
        map.gestures.move(200.0, 0.0) // the user pans the chart; the follow recenters on the boat, still north-up
        val recentered = AppRun.waitUntil { near(map, 57.72, 11.92) && map.mapboxMap.cameraState.bearing == 0.0 }
        assertTrue("recenter: ${map.mapboxMap.cameraState}", recentered)
    }

    /** M4: the track sheet: dragged down it shows its strip; a finger on the strip opens the trip stats; dragged up the dashboard stands above them; back returns to the trip stats. */
    @Test fun trackSheetStates() {
        val (a, _) = openChart("map-m4-sheet@example.com")
        a.onBackPressedDispatcher.onBackPressed() // leaves the boat-type prompt that a new account gets
        AppRun.payPro() // the strip shows speed and course, not their Pro pills
        val sheet = a.findViewById<View>(R.id.bottomsheet_active_track_collapsed_container)
        val behaviour = BottomSheetBehavior.from(sheet)
        val shown = { state: Int, content: Int -> behaviour.state == state && sheet.findViewById<View>(content).isShown }
        val height = { (sheet.parent as View).height - sheet.top }
        val half = a.resources.getDimensionPixelSize(R.dimen.bottomsheet_half_expanded_state_peek)
        behaviour.state = BottomSheetBehavior.STATE_COLLAPSED // the user drags the sheet down
        assertTrue("collapsed", AppRun.waitUntil { shown(BottomSheetBehavior.STATE_COLLAPSED, R.id.bottomsheet_collapsed_container) && height() == a.resources.getDimensionPixelSize(R.dimen.bottomsheet_collapsed_state_peek) })
        assertTrue("a finger on the strip", press(a.findViewById(R.id.bottom_start_component_mini)))
        assertTrue("half-expanded: ${behaviour.state} ${height()}", AppRun.waitUntil { shown(BottomSheetBehavior.STATE_HALF_EXPANDED, R.id.bottomsheet_mini_container) && height() == half })
        behaviour.state = BottomSheetBehavior.STATE_EXPANDED // dragged up
        assertTrue("expanded: ${height()}", AppRun.waitUntil { shown(BottomSheetBehavior.STATE_EXPANDED, R.id.bottomsheet_expanded_container) && height() > half })
        a.onBackPressedDispatcher.onBackPressed()
        assertTrue("back: ${behaviour.state} ${height()}", AppRun.waitUntil { shown(BottomSheetBehavior.STATE_HALF_EXPANDED, R.id.bottomsheet_mini_container) && height() == half })
    }

    /** M9: man overboard from the menu drops the pin at the boat's current position. */
    @Test fun manOverboardDropsPinAtPosition() {
        KotlinNauticalPreferences(a0()).getGetStartedVersionPref().set(2)
        val (a, map) = openChart("map-m9@example.com")
        giveFix(57.65, 11.75)
        nav(a).popBackStack(R.id.menuFragment, false)
        a.findViewById<View>(R.id.main_menu_button).performClick()
        assertTrue("menu: ${nav(a).currentDestination}", AppRun.waitUntil { a.findViewById<View>(R.id.man_over_board_button)?.isShown == true })
        val pins = { map.annotations.managers.filterIsInstance<PointAnnotationManager>().flatMap { it.annotations }.map { it.point } }
        assertTrue("no pin before: ${pins()}", pins().none { Math.abs(it.latitude()) < 1e-3 && Math.abs(it.longitude()) < 1e-3 })
        a.findViewById<View>(R.id.man_over_board_button).performClick()
        val dropped = AppRun.waitUntil { pins().any { Math.abs(it.latitude() - 57.65) < 1e-6 && Math.abs(it.longitude() - 11.75) < 1e-6 } }
        assertTrue("pins: ${pins()}", dropped)
    }

    /** M3: map settings switch the chart to land (stored, raster layers swapped); aerial asks for Pro while unpaid. */
    @Test fun mapSettingsSwitchTypeAndLayers() {
        KotlinNauticalPreferences(a0()).getGetStartedVersionPref().set(2) // a user who has been through get-started
        val (a, map) = openChart("map-m3@example.com")
        nav(a).popBackStack(R.id.menuFragment, false)
        a.findViewById<View>(R.id.main_menu_button).performClick()
        val host = a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
        val menu = { host.primaryNavigationFragment?.view?.findViewById<View>(R.id.button_map_settings) }
        assertTrue("menu: ${host.fragments} ${nav(a).currentDestination}", AppRun.waitUntil { menu() != null })
        menu()!!.performClick()
        assertTrue("settings: ${nav(a).currentDestination}", AppRun.waitUntil { a.findViewById<View>(R.id.button_normal)?.isShown == true })
        a.findViewById<View>(R.id.button_normal).performClick()
        val style = { id: String -> map.mapboxMap.style?.getLayer(id)?.visibility }
        assertTrue(AppRun.waitUntil { style("Land-map-layer") == Visibility.VISIBLE })
        assertEquals(Visibility.NONE, style("Nautical-map-layer"))
        assertEquals(0, MapPreferences(a).selectedMapType)
        a.findViewById<View>(R.id.button_aerial).performClick()
        assertTrue(AppRun.waitUntil { nav(a).currentDestination?.id == R.id.entitlementDetailFragment })
        assertEquals(0, MapPreferences(a).selectedMapType)
    }

    /** M4: a tap drops a pin with its position and nearest harbour; share, save place and route start from it. */
    @Test fun droppedPinDetailsAndActions() {
        val (a, map) = openChart("map-m4@example.com")
        AppRun.payPro()
        dropPin(a, map, Point.fromLngLat(11.85, 57.68))
        assertTrue(text(a, R.id.dropped_pin_position)!!.contains("57"))
        a.findViewById<View>(R.id.dropped_pin_share).performClick()
        assertTrue("the share chooser", AppRun.waitUntil { shadowOf(a).peekNextStartedActivity() != null })
        val share = shadowOf(a).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_CHOOSER, share.action)
        a.findViewById<View>(R.id.dropped_pin_save_place).performClick()
        assertTrue("save: ${nav(a).currentDestination}", AppRun.waitUntil { nav(a).currentDestination?.id == R.id.editSavedPlaceFragment })
        nav(a).popBackStack()
        assertTrue("the pin's sheet again", AppRun.waitUntil { pinShown(a) }) // a tap on the chart now would close it
        a.findViewById<View>(R.id.dropped_pin_create_route).performClick()
        assertTrue("route: ${nav(a).currentDestination}", AppRun.waitUntil { nav(a).currentDestination?.id in setOf(R.id.editRouteFragment, R.id.draraRoTypeFragment) })
    }

    /** M5: measure from a dropped pin to the map centre: distance, bearing and time at the set speed. */
    @Test fun measureFromPinToCentre() {
        val (a, map) = openChart("map-m5@example.com")
        AppRun.payPro()
        dropPin(a, map, Point.fromLngLat(11.0, 57.0))
        a.findViewById<View>(R.id.dropped_pin_measure).performClick()
        assertTrue(AppRun.waitUntil { nav(a).currentDestination?.id == R.id.measureDistanceFragment })
        map.mapboxMap.setCamera(CameraOptions.Builder().center(Point.fromLngLat(11.0, 58.0)).build())
        assertTrue("the measured distance", AppRun.waitUntil { !text(a, R.id.distance_content).isNullOrEmpty() })
        assertEquals("60 nm", text(a, R.id.distance_content))
        assertEquals("000°", text(a, R.id.bearing_content))
        // the measured line from the pin to the centre, and the pin, drawn on the chart
        val drawn = { layer: String -> map.mapboxMap.style?.getLayer(layer)?.takeIf { it.visibility != Visibility.NONE }
            ?.let { map.mapboxMap.style?.getSourceAs<GeoJsonSource>(it.sourceId!!)?.features?.map { f -> TurfMeta.coordAll(f, false).map { p -> Math.round(p.latitude() * 1e4) / 1e4 } } }.orEmpty() }
        assertTrue("line: ${drawn("measure_distance_line_layer")}", AppRun.waitUntil { drawn("measure_distance_line_layer").any { it.toSet() == setOf(57.0, 58.0) } })
        assertTrue("pin: ${drawn("measure_distance_symbol_layer")}", listOf(57.0) in drawn("measure_distance_symbol_layer"))
        assertTrue("no speed: the link to set one", AppRun.waitUntil { a.findViewById<View>(R.id.speed_link).isShown })
        a.findViewById<View>(R.id.speed_link).performClick() // the boat's speed, set on the fuel screen
        assertTrue(AppRun.waitUntil { nav(a).currentDestination?.id == R.id.draraRoFuelFragment && a.findViewById<View>(R.id.knot_speed_value) != null })
        a.findViewById<android.widget.EditText>(R.id.boat_consume_value).setText("2.5")
        a.findViewById<android.widget.EditText>(R.id.knot_speed_value).setText("56")
        shadowOf(Looper.getMainLooper()).idle()
        a.findViewById<View>(R.id.button_continue).performClick()
        assertTrue("measure again", AppRun.waitUntil { nav(a).currentDestination?.id == R.id.measureDistanceFragment })
        assertTrue("time at 56 kn: ${text(a, R.id.time_content)}", AppRun.waitUntil { text(a, R.id.time_content) == "1 h 4 min" && a.findViewById<View>(R.id.time_content).isShown })
    }
}
