/*
 * Runs the anchor alarm end to end. The menu entry is locked behind an entitlement until Pro is
 * paid. Once paid, a 40 m radius is started from the boat's position, and the anchor and its
 * circle are drawn on the chart. A drift raises an alert notification, and both a tap on it and
 * the Stop button send the service its stop intent. A job scheduler shadow keeps the work the
 * service enqueues, so the test can run the alert job on that work by hand, in enqueue order.
 */
package com.core.nautical.anchorguard

import android.Manifest
import android.app.NotificationManager
import android.app.job.JobInfo
import android.app.job.JobWorkItem
import android.content.Intent
import android.location.Location
import android.os.Looper
import android.view.MotionEvent
import android.location.LocationManager
import android.widget.SeekBar
import androidx.navigation.fragment.NavHostFragment
import com.core.nautical.R
import com.core.nautical.map.press
import com.google.firebase.auth.FirebaseAuth
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import com.mapbox.turf.TurfConstants
import com.mapbox.turf.TurfMeasurement
import com.mapbox.turf.TurfMeta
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowJobScheduler
import stubserver.StubServer
import testsupport.AppRun

/** Keeps the work that JobIntentService enqueues, which Robolectric's scheduler drops. */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
class CapturingJobScheduler : ShadowJobScheduler.ShadowJobSchedulerImpl() {
    /**
     * Records each enqueued work item after the normal shadow handling, and returns that
     * handling's result unchanged.
     */
    @Implementation override fun enqueue(job: JobInfo, work: JobWorkItem): Int = super.enqueue(job, work).also { works += work }
    /**
     * One list shared by all instances, which the test reads after the service has run.
     */
    companion object { val works = mutableListOf<JobWorkItem>() }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CapturingJobScheduler::class])
class AnchorGuardJobTest {
    private lateinit var server: StubServer
    @Before fun start() { server = AppRun.startServer() }
    @After fun stop() { server.stop(); FirebaseAuth.getInstance().signOut() }

    /**
     * Builds a GPS fix with 5 m accuracy, stamped with the current wall-clock and elapsed times.
     */
    private fun fix(lat: Double, lon: Double) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat; longitude = lon; accuracy = 5f; time = System.currentTimeMillis()
        elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos()
    }

    /** M6: locked while unpaid; paid, a 40 m radius is set and started, and drifting ~110 m raises the alarm. */
    @Test fun anchorAlarmRaisedOnDrift() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.FOREGROUND_SERVICE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        // A first position, reported before the map opens.
        locations.simulateLocation(fix(59.3, 18.1))
        val map = AppRun.openMapSignedIn("anchor@example.com").get()
        val nav = (map.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        map.onBackPressedDispatcher.onBackPressed() // leaves the boat-type prompt that a new account gets
        val host = map.findViewById<android.view.View>(R.id.nav_host_fragment)
        // its fade-out ends by sending the screens' container behind the chart; the menu opens after that, as a hand would
        assertTrue("the prompt faded out", AppRun.waitUntil { (host.parent as android.view.ViewGroup).indexOfChild(host) == 0 })
        map.findViewById<android.view.View>(R.id.main_menu_button).performClick()
        assertTrue("the side menu", AppRun.waitUntil { map.findViewById<android.view.View>(R.id.anchor_guard_button) != null })
        map.findViewById<android.view.View>(R.id.anchor_guard_button).performClick()
        assertTrue("a screen opened from the menu", AppRun.waitUntil { nav.currentDestination?.id != R.id.menuFragment })
        // While unpaid, the anchor guard entry leads to the entitlement screen instead.
        assertEquals(R.id.entitlementDetailFragment, nav.currentDestination?.id)

        AppRun.payPro()
        // After paying, back returns to the menu so the entry can be opened again.
        nav.popBackStack()
        assertTrue("back to the menu", AppRun.waitUntil { nav.currentDestination?.id == R.id.menuFragment })
        map.findViewById<android.view.View>(R.id.anchor_guard_button).performClick()
        assertTrue(AppRun.waitUntil { nav.currentDestination?.id == R.id.anchorGuardFragment && map.findViewById<android.view.View>(R.id.start_anchor_guard) != null })
        // The limit labels show 0 m and the seek bar's maximum.
        assertEquals(listOf("0 m", "${map.findViewById<SeekBar>(R.id.distance_seek_bar).max} m"), listOf(R.id.anchor_guard_lower_limit, R.id.anchor_guard_upper_limit).map { map.findViewById<android.widget.TextView>(it).text.toString() })
        map.findViewById<SeekBar>(R.id.distance_seek_bar).progress = 40
        map.findViewById<android.view.View>(R.id.start_anchor_guard).performClick()
        // Idles so the start click takes effect before the next fix.
        shadowOf(Looper.getMainLooper()).idle()
        // Reports the same position again before the configuration is confirmed.
        locations.simulateLocation(fix(59.3, 18.1))
        map.findViewById<android.view.View>(R.id.ag_config_action).performClick()
        // The test waits until a service start is recorded after the config action.
        val started = AppRun.waitUntil { shadowOf(app).peekNextStartedService() != null }
        assertTrue(started)
        // the anchor at the boat and its 40 m radius drawn on the chart (the circle, and the radius line's source)
        val style = { map.findViewById<MapView>(R.id.mapbox_map_view).mapboxMap.style }
        // Returns the features of a layer's source, but only when the layer exists and is visible,
        // and an empty list otherwise.
        val drawn = { layer: String -> style()?.getLayer(layer)?.takeIf { it.visibility != Visibility.NONE }?.let { style()?.getSourceAs<GeoJsonSource>(it.sourceId!!)?.features }.orEmpty() }
        // True when any such feature lies within 1 m of the boat at 59.3 N, 18.1 E.
        val atBoat = { layer: String -> drawn(layer).any { TurfMeasurement.distance(it.geometry() as Point, Point.fromLngLat(18.1, 59.3), TurfConstants.UNIT_METERS) < 1 } }
        // The length of the radius line, as the distance between its first two coordinates, or
        // null until the line exists.
        val radius = { style()?.getSourceAs<GeoJsonSource>("anchor_guard_line_source_id")?.features?.firstOrNull()?.let { TurfMeta.coordAll(it, false) }?.let { TurfMeasurement.distance(it[0], it[1], TurfConstants.UNIT_METERS) } }
        assertTrue("anchor: ${drawn("anchor_guard_symbol_layer_id")} circle: ${drawn("anchor_guard_circle_layer_id")} radius: ${radius()}", AppRun.waitUntil {
            // The radius must be within 0.5 m of the 40 set on the seek bar.
            atBoat("anchor_guard_symbol_layer_id") && atBoat("anchor_guard_circle_layer_id") && Math.abs((radius() ?: 0.0) - 40) < 0.5 })
        val running = map.findViewById<android.widget.TextView>(R.id.ag_running_text)
        assertTrue("running state", AppRun.waitUntil { running.isShown && running.text == app.getString(R.string.anchor_guard_active) && running.compoundDrawables[0] != null })
        assertTrue("configuration hidden under it", press(map.findViewById(R.id.start_anchor_guard)) && press(map.findViewById(R.id.ag_config_action)) && running.isShown)
        val stop = map.findViewById<android.widget.Button>(R.id.ag_running_action)
        assertEquals(app.getString(R.string.anchor_guard_stop), stop.text.toString())
        // the chart stays in view above the panel and a touch there reaches the map view
        var touched = false
        // Returns false so the map still handles the touch, while the flag records that the touch
        // arrived.
        map.findViewById<MapView>(R.id.mapbox_map_view).setOnTouchListener { _, _ -> touched = true; false }
        // The panel header's top edge, in window coordinates.
        val top = IntArray(2).also { map.findViewById<android.view.View>(R.id.anchor_guard_header).getLocationInWindow(it) }[1]
        // Sends a tap halfway between the window's top and the panel, at mid-width.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) map.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, map.window.decorView.width / 2f, top / 2f, 0))
        // The panel must start below the top third, and the tap must reach the map while the
        // running state stays shown.
        assertTrue("the chart above the panel at $top takes the touch", top > map.window.decorView.height / 3 && touched && running.isShown)
        // Builds the service from the recorded start intent and runs it, since Robolectric only
        // records the start.
        val service = Robolectric.buildService(AnchorGuardService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        // The job scheduler's part: run the alert work that the service enqueued (clear at start, then the drift).
        // The boat drifts ~110 m north; the GPS keeps reporting it.
        assertTrue(AppRun.waitUntil { locations.simulateLocation(fix(59.301, 18.1)); CapturingJobScheduler.works.size >= 2 })
        val job = Robolectric.buildService(AnchorGuardAlertJob::class.java).create().get()
        // onHandleWork is not public, so it is invoked through reflection.
        val handle = AnchorGuardAlertJob::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }
        // Runs every captured work item on the one job instance, in enqueue order.
        CapturingJobScheduler.works.forEach { handle.invoke(job, it.intent) }
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        // The alert is found by its title among all posted notifications.
        val alert = shown.first { it.extras.getCharSequence("android.title") == app.getString(R.string.boat_outside_area) }
        // a tap on the alert sends the service its stop
        alert.contentIntent.send()
        // The tap must start the service with the stop intent's action.
        assertEquals(AnchorGuardService::class.java.name to AnchorGuardService.createStopIntent(app).action,
            shadowOf(app).nextStartedService?.let { it.component?.className to it.action })
        // the running sheet's Stop stops the alarm: the service is sent its stop, and the screen is back to Start
        assertTrue(press(stop))
        val stopping = shadowOf(app).nextStartedService
        assertEquals(AnchorGuardService.createStopIntent(app).action, stopping?.action)
        // The stop intent is delivered to the running service with start id 2.
        service.withIntent(stopping).startCommand(0, 2)
        // The service has stopped itself, the running state is hidden and Start is shown again.
        assertTrue("stopped", shadowOf(service.get()).isStoppedBySelf && !running.isShown && map.findViewById<android.view.View>(R.id.start_anchor_guard).isShown)
        // Destroying the service ends its lifecycle within the test.
        service.destroy()
    }
}
