package com.core.nautical.harbours

import android.view.View
import android.widget.TextView
import com.core.nautical.R
import com.core.nautical.activity.MapActivity
import com.core.nautical.map.mapbox.commands.Commands
import com.google.firebase.auth.FirebaseAuth
import com.mapbox.geojson.Point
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
class HarbourJobTest {
    private lateinit var server: StubServer
    @Before fun start() { server = AppRun.startServer() }
    @After fun stop() { server.stop(); FirebaseAuth.getInstance().signOut() }

    private fun text(a: MapActivity, id: Int) = a.findViewById<TextView>(id)?.text?.toString()

    /** D10: a harbour tapped on the map: its details without the Hamnguiden data (unpaid), then its full services list. */
    @Test fun harbourDetails() {
        val a = AppRun.openMapSignedIn("places-d10@example.com").get()
        a.onBackPressedDispatcher.onBackPressed() // leaves the boat-type prompt that a new account gets
        a.onMapInteraction(Commands.Interaction.OnHarborClick(Point.fromLngLat(11.5857, 57.8862), 101, true))
        assertTrue(AppRun.waitUntil { a.findViewById<View>(R.id.dropped_pin_harbour)?.isShown == true && !text(a, R.id.dropped_pin_title).isNullOrEmpty() })
        a.findViewById<View>(R.id.dropped_pin_harbour).findViewById<View>(R.id.dropped_pin_bottom_link).performClick()
        assertTrue(AppRun.waitUntil { text(a, R.id.tvHarbourTitle) == "Marstrand - Kungälv" })
        assertEquals("harbour@marstrand.example", text(a, R.id.tvContactEmailUrl))
        assertEquals("+46 303 600 00", text(a, R.id.tvContactCallUrl))
        assertTrue(AppRun.waitUntil { a.findViewById<View>(R.id.generalDescription).visibility == View.GONE }) // Hamnguiden text: unpaid
        a.findViewById<View>(R.id.tvSeeAllServices).performClick()
        assertTrue(AppRun.waitUntil { a.isCurrentDestination(R.id.harbourServicesFragment) })
    }
}
