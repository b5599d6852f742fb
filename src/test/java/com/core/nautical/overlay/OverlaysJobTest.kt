/*
 * Checks what the map draws as Mapbox style sources and layers for a signed-in user, and how the
 * map-settings switches change that. The test helpers find the MapView in the window, count the
 * features of GeoJSON sources by id, and test whether a layer is visible. openSettings brings a
 * user past get-started, can make the user Pro through AppRun.payPro, waits for the map's style
 * and opens map settings from the side menu. Paid status is reset after every test, along with
 * stopping the server and signing out. The wind test also steps and plays a forecast slider. The
 * scale-bar test reads a private label through reflection.
 */
package com.core.nautical.overlay

import android.view.View
import android.view.ViewGroup
import com.core.nautical.R
import com.core.nautical.poi.model.LocationRealm
import com.core.nautical.poi.model.UserPOIRealm
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.core.nautical.widget.MapScaleView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import org.junit.After
import android.view.KeyEvent
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.core.nautical.activity.MapActivity
import com.google.android.material.slider.Slider
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import stubserver.StubServer
import testsupport.AppRun

@RunWith(RobolectricTestRunner::class)
class OverlaysJobTest {
    private lateinit var server: StubServer
    @Before fun start() { server = AppRun.startServer() }
    /**
     * unpay runs on every test, including tests that never paid, so a Pro state from payPro never
     * carries into the next test.
     */
    @After fun stop() {
        server.stop(); FirebaseAuth.getInstance().signOut()
        AppRun.unpay()
    }

    /**
     * A depth-first search for the first MapView. It is null when the tree holds none.
     */
    private fun find(v: View): MapView? = v as? MapView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    /**
     * This is empty until the style has loaded, so counts read as 0 instead of failing.
     */
    private fun sources(m: MapView) = m.mapboxMap.style?.sources.orEmpty()
    /**
     * The count is 0 when the source is missing, is not a GeoJsonSource, or has no features yet.
     */
    private fun count(m: MapView, id: String) = (sources(m)[id] as? GeoJsonSource)?.features?.size ?: 0
    private fun ids(m: MapView, id: String) = (sources(m)[id] as? GeoJsonSource)?.features.orEmpty().map { it.id() }

    /** M8: a saved place (database) and the harbours (server, Pro) become style sources and layers with their features. */
    @Test fun overlaysDrawnFromData() {
        // Saved places are switched on before the map opens, so the saved-place source is built
        // from the start.
        KotlinNauticalPreferences(RuntimeEnvironment.getApplication()).setSavedPlaces(true)
        val map = AppRun.openMapSignedIn("overlays@example.com").get()
        // Back is pressed once after the map opens, as the menu helpers do to close a screen shown
        // in front of it.
        map.onBackPressedDispatcher.onBackPressed()
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        val poi = UserPOIRealm().apply { uuid = "p1"; name = "Reef"; timestamp = 1L
            location = LocationRealm().apply { latitude = 57.9; longitude = 11.6 } }
        // The place is written under this user's uid at latitude 57.9 and longitude 11.6, where
        // the camera is pointed below.
        FirebaseDatabase.getInstance().getReference("users/$uid/pois/p1").setValue(poi)
        // The user pays after the place is written, just before the wait for the harbour source,
        // which this test treats as Pro.
        AppRun.payPro()
        val mapView = find(map.window.decorView)!!
        mapView.mapboxMap.setCamera(CameraOptions(center = Point.fromLngLat(11.6, 57.9), zoom = 9.0))
        // Exactly one saved-place feature is required, so a place drawn twice fails. At least one
        // harbour feature is required.
        val drawn = AppRun.waitUntil { count(mapView, "saved_place_source_id") == 1 && count(mapView, "HARBORS_SOURCE_ID") > 0 }
        val style = mapView.mapboxMap.style!!
        assertTrue("sources ${style.sources.keys}", drawn)
        assertTrue(style.styleLayerExists("saved_place_symbol_layer") && style.styleLayerExists("harbor_symbol_layer"))
    }

    private fun nav(a: MapActivity) = (a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /** The map for a user past get-started, with the side menu's map settings open. */
    private fun openSettings(email: String, paid: Boolean = false, vararg more: String): Pair<MapActivity, MapView> {
        KotlinNauticalPreferences(RuntimeEnvironment.getApplication()).getGetStartedVersionPref().set(2)
        val a = AppRun.openMapSignedIn(email).get()
        if (paid) AppRun.payPro(*more)
        val map = find(a.window.decorView)!!
        // The menu is not opened until the style exists, so the toggles below act on a loaded map.
        assertTrue("the map's style", AppRun.waitUntil { map.mapboxMap.style != null })
        a.findViewById<View>(R.id.main_menu_button).performClick()
        assertTrue("the side menu", AppRun.waitUntil { a.findViewById<View>(R.id.button_map_settings)?.isShown == true })
        a.findViewById<View>(R.id.button_map_settings).performClick()
        // The wait needs both the destination and the wind row, so toggle() finds its views
        // afterwards.
        assertTrue("the map settings", AppRun.waitUntil { nav(a).currentDestination?.id == R.id.mapSettingsFragment && a.findViewById<View>(R.id.toggle_wind) != null })
        return a to map
    }

    /**
     * Each settings row wraps an inner view with id toggle, and that inner view takes the click.
     */
    private fun toggle(a: MapActivity, row: Int) = a.findViewById<View>(row).findViewById<View>(R.id.toggle).performClick()

    /**
     * A missing layer gives a null visibility, which is not equal to NONE. The styleLayerExists
     * check is what makes a missing layer count as not visible.
     */
    private fun visible(m: MapView, layer: String) = m.mapboxMap.style?.getLayer(layer)?.visibility != Visibility.NONE && m.mapboxMap.style?.styleLayerExists(layer) == true

    /** M8: fuel stations and other boats switched on in map settings, and the country coverage, drawn from their data. */
    @Test fun fuelAisAndCoverageDrawn() {
        val (a, map) = openSettings("overlays-fuel@example.com")
        // The camera is centred at zoom 9 before the switches turn on, so the fuel and AIS data
        // cover this area.
        map.mapboxMap.setCamera(CameraOptions(center = Point.fromLngLat(11.6, 57.88), zoom = 9.0))
        toggle(a, R.id.toggle_gas_stations)
        toggle(a, R.id.toggle_other_boats)
        // The coverage source is expected without any switch of its own.
        val drawn = AppRun.waitUntil { count(map, "GAS_STATIONS_SOURCE_ID") > 0 && count(map, "AIS_STATIC_SOURCE_ID") > 0 && count(map, "SE_COVERAGE_SOURCE_ID") > 0 }
        assertTrue("sources ${map.mapboxMap.style?.sources?.mapValues { (it.value as? GeoJsonSource)?.features?.size }}", drawn)
        assertTrue(ids(map, "AIS_STATIC_SOURCE_ID").containsAll(listOf("MMSI-265123450", "MMSI-265987650")))
        // Exactly four gas-station features must come from the stub server's data.
        assertEquals(4, count(map, "GAS_STATIONS_SOURCE_ID"))
        assertTrue(visible(map, "gas_stations_symbol_layer") && visible(map, "ais_static_symbol_layer") && visible(map, "SE_COVERAGE_LAYER_ID"))
    }

    /** D14: the wind layer is Pro only: while unpaid its switch opens the paywall and stays off. */
    @Test fun windLockedUnpaid() {
        val (a, map) = openSettings("wind-free@example.com")
        toggle(a, R.id.toggle_wind)
        assertTrue(AppRun.waitUntil { nav(a).currentDestination?.id == R.id.entitlementDetailFragment })
        // The preference staying false shows that the paywall took the place of switching wind on.
        assertFalse(KotlinNauticalPreferences(a).getWindPref().value)
        assertFalse(map.mapboxMap.style!!.styleLayerExists("wind_symbol_layer"))
    }

    /** D14: paid, the wind switch draws the server's forecast around the map centre; play, pause and a step change the shown hour. */
    @Test fun windOverlayWithTimeline() {
        val (a, map) = openSettings("wind-pro@example.com", paid = true)
        toggle(a, R.id.toggle_wind)
        // The camera is set after the switch, at zoom 13 around the point whose forecast the test
        // expects.
        map.mapboxMap.setCamera(CameraOptions(center = Point.fromLngLat(11.55, 57.89), zoom = 13.0))
        // A one-pixel pan after the programmatic camera change also moves the map through its
        // gesture handler.
        map.gestures.move(1.0, 0.0)
        val time = { a.findViewById<TextView>(R.id.tv_wind_forecast_time).text.toString() }
        // The slider's parent stands in for the whole forecast control, and its isShown takes
        // every ancestor into account.
        val hud = a.findViewById<View>(R.id.slider_wind_forecast).parent as View
        assertTrue("wind ${map.mapboxMap.style?.sources?.keys}", AppRun.waitUntil { count(map, "WIND_SOURCE_ID") > 0 && hud.isShown && time().isNotEmpty() })
        assertTrue(visible(map, "wind_symbol_layer"))
        // This is the exact text expected from the stub forecast at this point.
        assertEquals("6 (8) m/s", a.findViewById<TextView>(R.id.tv_wind_speed_text).text.toString())
        val first = time()
        val slider = a.findViewById<Slider>(R.id.slider_wind_forecast)
        slider.requestFocus()
        // A focused slider moves by one step on a D-pad right key, so the value should go from 0
        // to 1.
        slider.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
        assertTrue("step: ${time()}", AppRun.waitUntil { slider.value == 1f && time() != first })
        val stepped = time()
        a.findViewById<View>(R.id.wind_forecast_play).performClick()
        // One click starts playback, which has to move the slider to at least 3 and change the
        // hour shown.
        assertTrue("play: ${slider.value}", AppRun.waitUntil { slider.value >= 3f && time() != stepped })
        // The second click on the same button pauses playback.
        a.findViewById<View>(R.id.wind_forecast_play).performClick()
        val paused = slider.value
        // Three seconds of main-looper time pass. An unchanged value shows that playback stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(paused, slider.value)
    }

    /** M3: the harbour switch hides the harbour layer, the zoom-buttons switch hides the map's zoom buttons (and shows what it stored when settings open again), keep screen awake keeps the map's window on (with the Hydrographica entitlement that the map asks for). */
    @Test fun harbourAndZoomButtonSwitches() {
        // This user pays and also gets the extra entitlement named here, which the keep-awake
        // switch needs.
        val (a, map) = openSettings("switches@example.com", true, "Hydrographica")
        map.mapboxMap.setCamera(CameraOptions(center = Point.fromLngLat(11.6, 57.9), zoom = 9.0))
        assertTrue(AppRun.waitUntil { count(map, "HARBORS_SOURCE_ID") > 0 && visible(map, "harbor_symbol_layer") })
        toggle(a, R.id.toggle_harbours)
        // Either the layer is hidden or the source has emptied; both count as the switch having
        // taken effect.
        assertTrue(AppRun.waitUntil { !visible(map, "harbor_symbol_layer") || count(map, "HARBORS_SOURCE_ID") == 0 })
        toggle(a, R.id.toggle_show_zoom_buttons)
        assertTrue("zoom buttons hidden", AppRun.waitUntil { a.findViewById<View>(R.id.right_screen_zoom_map_in).visibility == View.GONE })
        toggle(a, R.id.toggle_keep_screen_awake)
        // The infix `and` binds tighter than `!=`, so this tests the FLAG_KEEP_SCREEN_ON bit in
        // the window flags.
        assertTrue("screen kept on", AppRun.waitUntil { a.window.attributes.flags and android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0 })
        // Popping the back stack leaves map settings, so reopening it rebuilds the switches from
        // what was stored.
        nav(a).popBackStack()
        a.findViewById<View>(R.id.main_menu_button).performClick()
        assertTrue("the side menu again", AppRun.waitUntil { a.findViewById<View>(R.id.button_map_settings)?.isShown == true })
        a.findViewById<View>(R.id.button_map_settings).performClick()
        // The lookup runs again on every call, because the reopened settings screen has new views.
        val zoom = { a.findViewById<View>(R.id.toggle_show_zoom_buttons)?.findViewById<android.widget.CompoundButton>(R.id.toggle) }
        assertTrue(AppRun.waitUntil { zoom()?.isShown == true })
        // Unchecked means the zoom-buttons switch was restored from the stored off value.
        assertFalse(zoom()!!.isChecked)
    }

    /** M8: the scale bar's label follows the camera's zoom. */
    @Test fun scaleBarFollowsZoom() {
        val map = AppRun.openMapSignedIn("scalebar@example.com").get()
        map.onBackPressedDispatcher.onBackPressed()
        val mapView = find(map.window.decorView)!!
        val bar = map.findViewById<MapScaleView>(R.id.map_scale_view)
        // The scale bar keeps its text in a private field named label, read here by reflection.
        val label = MapScaleView::class.java.getDeclaredField("label").apply { isAccessible = true }
        mapView.mapboxMap.setCamera(CameraOptions(center = Point.fromLngLat(18.1, 59.3), zoom = 8.0))
        // One second of main-looper time lets the bar update for zoom 8 before its label is taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val far = label.get(bar) as String
        // Only the zoom changes here; the camera keeps its centre from the previous call.
        mapView.mapboxMap.setCamera(CameraOptions(zoom = 14.0))
        // The new label has to be non-empty and differ from the zoom-8 label, and that zoom-8
        // label must not be empty either.
        assertTrue("label $far", AppRun.waitUntil { (label.get(bar) as String).let { it.isNotEmpty() && it != far } } && far.isNotEmpty())
    }
}
