/*
 * Taps a fuel station on the map and checks the prices on its pin card. It then submits a report
 * with one valid price and one over the limit, and checks both the server's stored record and the
 * refreshed card. A StubServer is started before the test; afterwards it is stopped and Firebase
 * is signed out.
 */
package com.core.nautical.gasstation

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.core.nautical.R
import com.core.nautical.activity.MapActivity
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.google.firebase.auth.FirebaseAuth
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import com.mapbox.maps.plugin.gestures.gestures
import org.robolectric.RuntimeEnvironment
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
class FuelStationJobTest {
    private lateinit var server: StubServer
    @Before fun start() { server = AppRun.startServer() }
    @After fun stop() { server.stop(); FirebaseAuth.getInstance().signOut() }

    /**
     * Reads a text inside the dropped-pin fuel card and throws if the card is absent, so callers
     * first wait for the card.
     */
    private fun fuel(a: MapActivity, id: Int) = a.findViewById<View>(R.id.dropped_pin_fuel).findViewById<TextView>(id).text.toString()

    /** D12: a station's prices on its pin, tapped on the map; a report with one price over the limit stores only the valid one on the server, and the pin reads it back. */
    @Test fun stationPricesAndReport() {
        // Set before the activity opens, so the stations layer is drawn at startup.
        KotlinNauticalPreferences(RuntimeEnvironment.getApplication()).prefGasStations.set(true) // fuel stations switched on in map settings
        val a = AppRun.openMapSignedIn("places-d12@example.com").get()
        val (map, station) = a.findViewById<MapView>(R.id.mapbox_map_view) to Point.fromLngLat(11.5861, 57.8869)
        map.mapboxMap.setCamera(CameraOptions.Builder().center(station).zoom(16.0).build())
        // Waits until the stations source has at least one feature; an absent style or source
        // reads as not yet drawn.
        assertTrue("the fuel stations drawn", AppRun.waitUntil { map.mapboxMap.style?.getSourceAs<GeoJsonSource>("GAS_STATIONS_SOURCE_ID")?.features?.isNotEmpty() == true })
        // Simulates a map click on the station's coordinates through the gestures plugin.
        map.gestures.click(station)
        assertTrue(AppRun.waitUntil { a.findViewById<View>(R.id.dropped_pin_fuel)?.isShown == true && fuel(a, R.id.diesel_price).isNotEmpty() })
        // Prices are shown with two decimals and "SEK/l".
        assertEquals("21.90 SEK/l" to "23.40 SEK/l", fuel(a, R.id.diesel_price) to fuel(a, R.id.gasoline_price))
        a.findViewById<View>(R.id.dropped_pin_fuel).findViewById<View>(R.id.update_price_label).performClick()
        assertTrue(AppRun.waitUntil { a.findViewById<EditText>(R.id.fuel_diesel_edit)?.text?.isNotEmpty() == true })
        // The decimal comma is accepted: "19,5" later reads "19.50 SEK/l".
        a.findViewById<EditText>(R.id.fuel_diesel_edit).setText("19,5")
        // The gasoline price of 80 is over the limit, so the card keeps 23.40 and the server keeps
        // 23.4.
        a.findViewById<EditText>(R.id.fuel_gasoline_edit).setText("80")
        Thread.sleep(1100) // after a report the station list is read again only when older than 1 s (the cache keeps wall-clock time)
        a.findViewById<View>(R.id.fuel_submit_button).performClick()
        // The report form closes on a successful submit, and its button leaves the view tree.
        assertTrue(AppRun.waitUntil { a.findViewById<View>(R.id.fuel_submit_button) == null })
        // Station 201's record is read from the server right after the form closes.
        val stored = java.net.URL("http://127.0.0.1:8089/gasstations/201").openConnection()
            .apply { setRequestProperty("Authorization", "Basic eDp4") }.getInputStream().reader().readText()
        // The card shows the new diesel price once the station list has been read again.
        assertTrue("the new price shown", AppRun.waitUntil { fuel(a, R.id.diesel_price) == "19.50 SEK/l" })
        assertEquals("19.50 SEK/l" to "23.40 SEK/l", fuel(a, R.id.diesel_price) to fuel(a, R.id.gasoline_price))
        // The stored prices list gasoline unchanged at 23.4 and diesel at 19.5, in that order.
        assertTrue(stored, stored.contains("""[{"type":"GASOLINE","price":23.4},{"type":"DIESEL","price":19.5}]"""))
    }
}
