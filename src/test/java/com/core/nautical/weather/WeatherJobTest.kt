package com.core.nautical.weather

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.core.nautical.R
import com.core.nautical.map.openChart
import com.core.nautical.weather.view.WeatherAdapter
import com.core.nautical.weather.viewmodel.WeatherViewModel
import com.google.firebase.auth.FirebaseAuth
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.gestures.gestures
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
class WeatherJobTest {
    private lateinit var server: StubServer
    @Before fun start() { server = AppRun.startServer() }
    @After fun stop() { server.stop(); FirebaseAuth.getInstance().signOut() }

    /** D13: a dropped pin's weather button opens the forecast (hours, days, sunrise/sunset) under the reverse-geocoded place name; opened again, it comes from the cache. */
    @Test fun weatherForDroppedPin() {
        val (a, map) = openChart("weather-d13@example.com")
        map.gestures.click(Point.fromLngLat(11.97, 57.70))
        assertTrue("pin", AppRun.waitUntil { a.findViewById<View>(R.id.dropped_pin_center_link)?.isShown == true })
        a.findViewById<View>(R.id.dropped_pin_center_link).performClick()
        val nav = (a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        assertTrue("weather: ${nav.currentDestination}", AppRun.waitUntil { nav.currentDestination?.id == R.id.weatherFragment })
        val rows = { a.findViewById<RecyclerView>(R.id.weather_recycler) }
        assertTrue("the forecast rows", AppRun.waitUntil { (rows()?.adapter?.itemCount ?: 0) > 10 })
        assertTrue("the address", AppRun.waitUntil { a.findViewById<TextView>(R.id.weather_address).text.contains("Göteborg") })
        assertEquals("Stora Hamnkanalen 5, Göteborg", a.findViewById<TextView>(R.id.weather_address).text.toString())
        // The rows as the list binds them: day headers, hourly records, sunrise and sunset.
        @Suppress("UNCHECKED_CAST") val adapter = rows().adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val shown = (0 until adapter.itemCount).map { i -> adapter.createViewHolder(rows(), adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }.itemView }
        val filled = { id: Int -> shown.count { !it.findViewById<TextView>(id)?.text.isNullOrEmpty() } }
        // Every hour that the forecast gives is listed, the last day's too, whatever the time of day.
        assertEquals(48, filled(R.id.weather_record_temperature))
        assertTrue(filled(R.id.weather_header_text) >= 2)
        assertTrue(filled(R.id.weather_sunrise_hour) >= 2)
        // A list adapter made on the running screen, with the forecast already loaded, lists the same rows at once.
        val screen = (a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!
        assertEquals(adapter.itemCount, WeatherAdapter(screen, ViewModelProvider(screen)[WeatherViewModel::class.java].weather).itemCount)
        // The same pin's forecast opened again within 30 minutes comes from the weather cache: the server is gone.
        server.stop()
        a.onBackPressedDispatcher.onBackPressed()
        assertTrue("pin again", AppRun.waitUntil { nav.currentDestination?.id != R.id.weatherFragment && a.findViewById<View>(R.id.dropped_pin_center_link)?.isShown == true })
        a.findViewById<View>(R.id.dropped_pin_center_link).performClick()
        assertTrue("cached forecast", AppRun.waitUntil { nav.currentDestination?.id == R.id.weatherFragment && (rows()?.adapter?.itemCount ?: 0) > 10 })
    }
}
