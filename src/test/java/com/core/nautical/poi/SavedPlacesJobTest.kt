/*
 * Tests saving a dropped pin as a named, coloured place against a stub server. Results are read
 * back from the signed-in user's pois node in the Firebase database. tap drops a pin and waits for
 * its sheet. edit opens the place screen from that sheet, types a name, picks a colour and saves.
 * The test saves a place, renames and recolours it, deletes it after confirmation, and waits for
 * the pin sheet to hide. Each test starts the server first; afterwards it stops the server and
 * signs out.
 */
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
    /**
     * Set in start before each test and stopped in stop after it.
     */
    private lateinit var server: StubServer
    @Before fun start() { server = AppRun.startServer() }
    @After fun stop() { server.stop(); FirebaseAuth.getInstance().signOut() }

    /**
     * Returns whatever the listener has set by the time the call returns. That is null when
     * nothing is stored or the callback has not yet run, which is why callers poll it inside
     * waitUntil.
     */
    private fun pois(): Map<*, *>? {
        var v: Any? = null
        FirebaseDatabase.getInstance().getReference("users/${FirebaseAuth.getInstance().currentUser!!.uid}/pois")
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(s: DataSnapshot) { v = s.value }
                override fun onCancelled(e: DatabaseError) {}
            })
        return v as Map<*, *>?
    }

    /**
     * Delegates to the activity's isCurrentDestination with a navigation destination id.
     */
    private fun shown(a: MapActivity, id: Int) = a.isCurrentDestination(id)

    /** A tap on the chart: through the map view when the map fragment is up, else the call it makes on its host. */
    private fun tap(a: MapActivity, p: Point) {
        // Looked up as nullable, so a missing map view takes the direct interaction call instead.
        val map = a.findViewById<MapView?>(R.id.mapbox_map_view)
        if (map != null) map.gestures.click(p) else a.onMapInteraction(Commands.Interaction.OnMapClick(p))
        assertTrue("the dropped pin's sheet", AppRun.waitUntil { false.also { } || a.findViewById<android.view.View>(R.id.dropped_pin_save_place)?.isShown == true })
    }

    /** D8: a dropped pin saved as a named, coloured place; renamed and recoloured; deleted, and its pin leaves the map. */
    @Test fun savePlaceFromDroppedPin() {
        // get() takes the activity out of the controller that openMapSignedIn returns.
        val a = AppRun.openMapSignedIn("places-d8@example.com").get()
        tap(a, Point.fromLngLat(11.6, 57.9))
        assertTrue("the pin sheet's save button", AppRun.waitUntil { a.findViewById<android.view.View>(R.id.dropped_pin_save_place)?.isShown == true })
        edit(a, "Kvarnen", R.id.select_red, null)
        assertTrue("the new place stored", AppRun.waitUntil { pois() != null })
        // single() fails unless exactly one place was stored; its key is the place id used for
        // every later read.
        val id = pois()!!.keys.single()
        // Colours are stored as a number under "type" and come back as Long: red gives 1 here and
        // blue gives 3 below.
        assertTrue("the new place's colour stored", AppRun.waitUntil { poi(id)["type"] == 1L })
        assertEquals("Kvarnen" to 1L, poi(id).let { it["name"] to it["type"] })
        // Once the place is saved, the sheet's button reads the edit-place title in upper case.
        assertTrue("the pin sheet showing the saved place", AppRun.waitUntil { a.findViewById<android.widget.TextView>(R.id.dropped_pin_save_place)?.text?.toString() == a.getString(R.string.edit_place_title).uppercase() })
        edit(a, "Kvarnholmen", R.id.select_blue, "Kvarnen")
        assertTrue("the new colour stored", AppRun.waitUntil { poi(id)["type"] == 3L })
        assertEquals("Kvarnholmen" to 3L, poi(id).let { it["name"] to it["type"] })
        // Reopens the place screen, this time for the saved place, to reach its delete icon.
        a.findViewById<View>(R.id.dropped_pin_save_place).performClick()
        assertTrue("the place screen loaded with the place's name", AppRun.waitUntil { loaded(a, "Kvarnholmen") })
        a.findViewById<View>(R.id.ivDeleteIcon).performClick()
        assertTrue("the delete confirmation", AppRun.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The deletion keeps the entry and flags it removed = true.
        assertTrue(AppRun.waitUntil { poi(id)["removed"] == true })
        val sheet = BottomSheetBehavior.from(a.findViewById<View>(R.id.bottomsheet_dropped_pin))
        // A hidden sheet is how the test sees the pin leave the map.
        assertTrue("the deleted place's pin sheet: ${sheet.state}", AppRun.waitUntil { sheet.state == BottomSheetBehavior.STATE_HIDDEN })
    }

    /**
     * Throws if there are no places or if the entry is not a map.
     */
    private fun poi(id: Any?) = pois()!![id] as Map<*, *>

    /** Opens the place screen from the pin sheet, types a name, picks a colour and saves. */
    private fun edit(a: MapActivity, name: String, colour: Int, savedName: String?) {
        // A snapshot to compare against, so the save is seen as any change in the stored map.
        val before = pois()
        a.findViewById<View>(R.id.dropped_pin_save_place).performClick()
        assertTrue("the place screen loaded", AppRun.waitUntil { loaded(a, savedName) })
        a.findViewById<EditText>(R.id.et_poi_name).setText(name)
        a.findViewById<View>(colour).performClick()
        a.findViewById<View>(R.id.button_save).performClick()
        // Waits for both the stored change and the navigation away from the place screen, so the
        // next step starts on the map.
        assertTrue("the place saved and its screen closed", AppRun.waitUntil { pois() != before && !shown(a, R.id.editSavedPlaceFragment) })
    }

    /** The place screen as a user sees it loaded: a new place's numbered name as hint, a saved place's name in the field. */
    private fun loaded(a: MapActivity, savedName: String?) = shown(a, R.id.editSavedPlaceFragment) &&
        a.findViewById<EditText>(R.id.et_poi_name)?.let { if (savedName == null) !it.hint.isNullOrEmpty() else it.text.toString() == savedName } == true
}
