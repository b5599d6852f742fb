/*
 * Checks a harbour's map symbol, details, photo viewer, services list and booking link against a
 * stub server. After each test the server stops, the user is signed out and Pro is taken back, so
 * every test begins unpaid. openDetails() is the shared path. It signs in, pays Pro, centres the
 * camera on harbour 101 and waits for the harbour source's features. It then taps the symbol and
 * follows the dropped-pin sheet's link into the details screen. Both tests read views of the
 * returned MapActivity through AppRun.waitUntil polls, because loading and navigation finish
 * asynchronously.
 */
package com.core.nautical.harbours

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.core.nautical.R
import com.core.nautical.activity.MapActivity
import androidx.recyclerview.widget.RecyclerView
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.google.firebase.auth.FirebaseAuth
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import com.mapbox.maps.plugin.gestures.gestures
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import testsupport.AppRun

@RunWith(RobolectricTestRunner::class)
class HarbourJobTest {
    private lateinit var server: StubServer
    @Before fun start() { server = AppRun.startServer() }
    @After fun stop() { server.stop(); FirebaseAuth.getInstance().signOut(); AppRun.unpay() }

    /**
     * Returns null while the view is absent, so polls can compare against it before the screen
     * exists.
     */
    private fun text(a: MapActivity, id: Int) = a.findViewById<TextView>(id)?.text?.toString()

    /** Opens harbour 101's details from a tap on its symbol on the map (the harbour layer is Pro's). */
    private fun openDetails(email: String): MapActivity {
        val a = AppRun.openMapSignedIn(email).get()
        // This must come before payPro() and the camera move.
        a.onBackPressedDispatcher.onBackPressed() // leaves the boat-type prompt that a new account gets
        // The harbour layer is Pro's, so the source is expected to fill only after this.
        AppRun.payPro()
        val (map, harbour) = a.findViewById<MapView>(R.id.mapbox_map_view) to Point.fromLngLat(11.5857, 57.8862)
        // Zoom 16 centred on the harbour point puts its symbol under the camera centre, the same
        // point the click below uses.
        map.mapboxMap.setCamera(CameraOptions.Builder().center(harbour).zoom(16.0).build())
        assertTrue("the harbours drawn", AppRun.waitUntil { map.mapboxMap.style?.getSourceAs<GeoJsonSource>("HARBORS_SOURCE_ID")?.features?.isNotEmpty() == true })
        // each harbour's symbol is drawn for the type its data gives: Marstrand a guest harbour, Hällsö a natural one
        val types = { map.mapboxMap.style?.getSourceAs<GeoJsonSource>("HARBORS_SOURCE_ID")?.features.orEmpty().associate { it.getNumberProperty("id").toInt() to it.getStringProperty("type") } }
        // types is a lambda, so each poll re-reads the source's features as an id-to-type map. The
        // assertion message prints the last map read.
        assertTrue("symbol types: ${types()}", AppRun.waitUntil { types()[101] == "GUEST_HARBOR" && types()[104] == "NATURAL_HARBOR" })
        // The click is given in map coordinates, not screen pixels.
        map.gestures.click(harbour)
        assertTrue(AppRun.waitUntil { a.findViewById<View>(R.id.dropped_pin_harbour)?.isShown == true && !text(a, R.id.dropped_pin_title).isNullOrEmpty() })
        // The sheet's position line must start with the guest-harbour label plus a space, matching
        // the GUEST_HARBOR type given to harbour 101 above.
        assertTrue("sheet type: ${text(a, R.id.dropped_pin_position)}", AppRun.waitUntil { text(a, R.id.dropped_pin_position)?.startsWith(a.getString(R.string.harbor_attr_guest_harbor) + " ") == true })
        a.findViewById<View>(R.id.dropped_pin_harbour).findViewById<View>(R.id.dropped_pin_bottom_link).performClick()
        assertTrue(AppRun.waitUntil { text(a, R.id.tvHarbourTitle) == "Marstrand - Kungälv" })
        return a
    }

    /** D10: a harbour tapped on the map: its details without the Hamnguiden data (not bought), then its full services list. */
    @Test fun harbourDetails() {
        val a = openDetails("places-d10@example.com")
        assertEquals("harbour@marstrand.example", text(a, R.id.tvContactEmailUrl))
        assertEquals("+46 303 600 00", text(a, R.id.tvContactCallUrl))
        assertTrue(AppRun.waitUntil { a.findViewById<View>(R.id.generalDescription).visibility == View.GONE }) // Hamnguiden text: not bought
        // its photo: the thumbnail opens the image viewer, which shows the picture loaded from the server
        val thumbs = a.findViewById<RecyclerView>(R.id.harbour_images_list)
        // Exactly one thumbnail is expected, and the list must be shown before its first child is
        // clicked.
        assertTrue("thumbnail", AppRun.waitUntil { thumbs.isShown && thumbs.childCount == 1 })
        thumbs.getChildAt(0).findViewById<View>(R.id.harbour_image).performClick()
        val photo = { a.findViewById<android.widget.ImageView>(R.id.photoView)?.drawable }
        // The viewer must be the current destination, and its drawable's simple class name must be
        // PicassoDrawable.
        assertTrue("photo: ${photo()}", AppRun.waitUntil { a.isCurrentDestination(R.id.harbourImagesViewerFragment) && photo()?.javaClass?.simpleName == "PicassoDrawable" })
        a.onBackPressedDispatcher.onBackPressed()
        // Back from the viewer must restore the details, with the see-all link shown, before that
        // link is clicked.
        assertTrue("back to details", AppRun.waitUntil { text(a, R.id.tvHarbourTitle) == "Marstrand - Kungälv" && a.findViewById<View>(R.id.tvSeeAllServices)?.isShown == true })
        a.findViewById<View>(R.id.tvSeeAllServices).performClick()
        assertTrue(AppRun.waitUntil { a.isCurrentDestination(R.id.harbourServicesFragment) && a.findViewById<RecyclerView>(R.id.rvHarbourServices) != null })
        val list = a.findViewById<RecyclerView>(R.id.rvHarbourServices)
        // The unchecked cast lets createViewHolder and bindViewHolder take plain ViewHolder
        // arguments.
        @Suppress("UNCHECKED_CAST") val ad = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Each position is bound to a fresh holder of view type 0 instead of reading laid-out
        // children. Every item is read whether on screen or not, and names must appear in exactly
        // this order.
        assertEquals(listOf("Fuel", "Fresh water", "Electricity", "Shower", "Cafe and restaurant"),
            (0 until ad.itemCount).map { ad.createViewHolder(list, 0).also { h -> ad.bindViewHolder(h, it) }.itemView.findViewById<TextView>(R.id.harbour_service_name).text.toString() })
    }

    /** D10: with the boat's size entered, picking a vacant day in the booking calendar opens the partner's booking link. */
    @Test fun bookBerth() {
        // Stored before the activity opens. Length, width and depth show up in the booking link
        // below; height does not.
        KotlinNauticalPreferences(RuntimeEnvironment.getApplication()).apply { draraRoLength = 10f; draraRoWidth = 3f; draraRoHeight = 4f; draraRoDepth = 1.5f }
        val a = openDetails("places-d10b@example.com")
        val calendar = a.findViewById<MaterialCalendarView>(R.id.harbour_booking_calendar)
        assertTrue(AppRun.waitUntil { calendar.isShown && calendar.maximumDate != null })
        // Tomorrow is now plus 86 400 000 ms, one day, converted to a CalendarDay.
        val tomorrow = CalendarDay.from(java.util.Date(System.currentTimeMillis() + 86_400_000L))
        // The day is found by reflection over the calendar's view tree. first() throws when no
        // enabled DayView holds tomorrow's date.
        val day = views(calendar).first { it.javaClass.simpleName == "DayView" && it.isEnabled &&
            it.javaClass.getMethod("getDate").apply { isAccessible = true }.invoke(it) == tomorrow }
        // Drains already started activities, so the next started activity is the one the day click
        // causes.
        while (shadowOf(a).nextStartedActivity != null) Unit
        day.performClick()
        val opened = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened?.action)
        // CalendarDay months count from 0, so one is added: a month value of 5 prints as 06.
        val date = "%04d-%02d-%02d".format(tomorrow.year, tomorrow.month + 1, tomorrow.day)
        // Tomorrow is used as both from and to, and the float dimensions print with one decimal,
        // so 10f appears as 10.0.
        assertEquals("http://127.0.0.1:8089/book/101?from=$date&to=$date&length=10.0&width=3.0&depth=1.5", opened!!.dataString)
    }

    /**
     * Depth-first list of a view and all its descendants, each parent before its children.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}
