package com.core.nautical.poi

import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import org.robolectric.shadows.ShadowDialog
import androidx.navigation.fragment.NavHostFragment
import com.core.nautical.R
import com.core.nautical.activity.MapActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.mapbox.geojson.Point
import com.core.nautical.map.mapbox.commands.Commands
import com.mapbox.maps.MapView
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
class SavedPlacesJobTest {
    private lateinit var server: StubServer
    @Before fun start() { server = AppRun.startServer() }
    @After fun stop() { server.stop(); FirebaseAuth.getInstance().signOut() }

    private fun pois(): Map<*, *>? {
        var v: Any? = null
        FirebaseDatabase.getInstance().getReference("users/${FirebaseAuth.getInstance().currentUser!!.uid}/pois")
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(s: DataSnapshot) { v = s.value }
                override fun onCancelled(e: DatabaseError) {}
            })
        return v as Map<*, *>?
    }

    private fun shown(a: MapActivity, id: Int) = a.isCurrentDestination(id)

    /** A tap on the chart: through the map view when the map fragment is up, else the call it makes on its host. */
    private fun tap(a: MapActivity, p: Point) {
        val map = a.findViewById<MapView?>(R.id.mapbox_map_view)
        if (map != null) map.gestures.click(p) else a.onMapInteraction(Commands.Interaction.OnMapClick(p))
        AppRun.waitUntil { false.also { } || a.findViewById<android.view.View>(R.id.dropped_pin_save_place)?.isShown == true }
    }

    /** D8: a dropped pin saved as a named, coloured place; renamed and recoloured; deleted, and its pin leaves the map. */
    @Test fun savePlaceFromDroppedPin() {
        val a = AppRun.openMapSignedIn("places-d8@example.com").get()
        tap(a, Point.fromLngLat(11.6, 57.9))
        AppRun.waitUntil { a.findViewById<android.view.View>(R.id.dropped_pin_save_place)?.isShown == true }
        edit(a, "Kvarnen", R.id.select_red)
        AppRun.waitUntil { pois() != null }
        val id = pois()!!.keys.single()
        AppRun.waitUntil { poi(id)["type"] == 1L }
        assertEquals("Kvarnen" to 1L, poi(id).let { it["name"] to it["type"] })
        edit(a, "Kvarnholmen", R.id.select_blue)
        AppRun.waitUntil { poi(id)["type"] == 3L }
        assertEquals("Kvarnholmen" to 3L, poi(id).let { it["name"] to it["type"] })
        a.findViewById<View>(R.id.dropped_pin_save_place).performClick()
        AppRun.waitUntil { shown(a, R.id.editSavedPlaceFragment) && a.findViewById<View>(R.id.ivDeleteIcon) != null }
        a.findViewById<View>(R.id.ivDeleteIcon).performClick()
        AppRun.waitUntil { ShadowDialog.getLatestDialog() != null }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(AppRun.waitUntil { poi(id)["removed"] == true })
        val sheet = BottomSheetBehavior.from(a.findViewById<View>(R.id.bottomsheet_dropped_pin))
        assertTrue("the deleted place's pin sheet: ${sheet.state}", AppRun.waitUntil { sheet.state == BottomSheetBehavior.STATE_HIDDEN })
    }

    private fun poi(id: Any?) = pois()!![id] as Map<*, *>

    /** Opens the place screen from the pin sheet, types a name, picks a colour and saves. */
    private fun edit(a: MapActivity, name: String, colour: Int) {
        val before = pois()
        a.findViewById<View>(R.id.dropped_pin_save_place).performClick()
        assertTrue(AppRun.waitUntil { shown(a, R.id.editSavedPlaceFragment) && a.findViewById<EditText>(R.id.et_poi_name) != null })
        a.findViewById<EditText>(R.id.et_poi_name).setText(name)
        a.findViewById<View>(colour).performClick()
        a.findViewById<View>(R.id.button_save).performClick()
        AppRun.waitUntil { pois() != before && !shown(a, R.id.editSavedPlaceFragment) }
    }
}
