package com.core.nautical.anchorguard

import android.Manifest
import android.app.NotificationManager
import android.app.job.JobInfo
import android.app.job.JobWorkItem
import android.content.Intent
import android.location.Location
import android.os.Looper
import android.location.LocationManager
import android.widget.SeekBar
import androidx.navigation.fragment.NavHostFragment
import com.core.nautical.R
import com.core.nautical.map.press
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowJobScheduler
import stubserver.StubServer
import testsupport.AppRun

/** Keeps the work that JobIntentService enqueues, which Robolectric's scheduler drops. */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
class CapturingJobScheduler : ShadowJobScheduler.ShadowJobSchedulerImpl() {
    @Implementation override fun enqueue(job: JobInfo, work: JobWorkItem): Int = super.enqueue(job, work).also { works += work }
    companion object { val works = mutableListOf<JobWorkItem>() }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CapturingJobScheduler::class])
class AnchorGuardJobTest {
    private lateinit var server: StubServer
    @Before fun start() { server = AppRun.startServer() }
    @After fun stop() { server.stop(); FirebaseAuth.getInstance().signOut() }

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
        locations.simulateLocation(fix(59.3, 18.1))
        val map = AppRun.openMapSignedIn("anchor@example.com").get()
        val nav = (map.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        map.onBackPressedDispatcher.onBackPressed() // leaves the boat-type prompt that a new account gets
        map.findViewById<android.view.View>(R.id.main_menu_button).performClick()
        AppRun.waitUntil { map.findViewById<android.view.View>(R.id.anchor_guard_button) != null }
        map.findViewById<android.view.View>(R.id.anchor_guard_button).performClick()
        AppRun.waitUntil { nav.currentDestination?.id != R.id.menuFragment }
        assertEquals(R.id.entitlementDetailFragment, nav.currentDestination?.id)

        AppRun.payPro()
        nav.popBackStack()
        AppRun.waitUntil { nav.currentDestination?.id == R.id.menuFragment }
        map.findViewById<android.view.View>(R.id.anchor_guard_button).performClick()
        assertTrue(AppRun.waitUntil { nav.currentDestination?.id == R.id.anchorGuardFragment && map.findViewById<android.view.View>(R.id.start_anchor_guard) != null })
        assertEquals(listOf("0 m", "${map.findViewById<SeekBar>(R.id.distance_seek_bar).max} m"), listOf(R.id.anchor_guard_lower_limit, R.id.anchor_guard_upper_limit).map { map.findViewById<android.widget.TextView>(it).text.toString() })
        map.findViewById<SeekBar>(R.id.distance_seek_bar).progress = 40
        map.findViewById<android.view.View>(R.id.start_anchor_guard).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        locations.simulateLocation(fix(59.3, 18.1))
        map.findViewById<android.view.View>(R.id.ag_config_action).performClick()
        val started = AppRun.waitUntil { shadowOf(app).peekNextStartedService() != null }
        assertTrue(started)
        val running = map.findViewById<android.widget.TextView>(R.id.ag_running_text)
        assertTrue("running state", AppRun.waitUntil { running.isShown && running.text == app.getString(R.string.anchor_guard_active) && running.compoundDrawables[0] != null })
        assertTrue("configuration hidden under it", press(map.findViewById(R.id.start_anchor_guard)) && press(map.findViewById(R.id.ag_config_action)) && running.isShown)
        val service = Robolectric.buildService(AnchorGuardService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        // The job scheduler's part: run the alert work that the service enqueued (clear at start, then the drift).
        // The boat drifts ~110 m north; the GPS keeps reporting it.
        assertTrue(AppRun.waitUntil { locations.simulateLocation(fix(59.301, 18.1)); CapturingJobScheduler.works.size >= 2 })
        val job = Robolectric.buildService(AnchorGuardAlertJob::class.java).create().get()
        val handle = AnchorGuardAlertJob::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }
        CapturingJobScheduler.works.forEach { handle.invoke(job, it.intent) }
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertTrue(shown.any { it.extras.getCharSequence("android.title") == app.getString(R.string.boat_outside_area) })
        service.destroy()
    }
}
