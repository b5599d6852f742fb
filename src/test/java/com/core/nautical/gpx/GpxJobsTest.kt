/*
 * Walks one account through the GPX jobs on the profile settings screen. Export is first refused
 * behind the Pro offer. After paying, three imports go through the system picker: an empty file,
 * plain text, and a GPX with waypoints, a route and a track. An export then writes the stored
 * items back out. settings() reaches the screen through the menu and the profile toolbar, and
 * pick() answers whichever document request the screen last started, so each import or export tap
 * must come before its pick. Each uri's stream is registered with the shadow content resolver
 * before the picker answers, because the screen reads and writes through that resolver.
 */
package com.core.nautical.gpx

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.core.nautical.R
import com.core.nautical.entitlement.view.EntitlementDetailFragment
import com.core.nautical.profile.ProfileFragment
import com.core.nautical.profile.ProfileSettingsFragment
import com.core.nautical.route.MapJobs
import com.core.nautical.route.RouteDetailMapFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.AppRun
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class GpxJobsTest : MapJobs() {
    private fun settings(): ProfileSettingsFragment {
        // The profile is opened from the side menu's profile button.
        tap(menu().requireView(), R.id.button_user_profile)
        await<ProfileFragment>().requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.menu_header)
            .menu.performIdentifierAction(R.id.profile_settings, 0)
        // await() takes ProfileSettingsFragment from the declared return type.
        return await()
    }

    /** The system's document picker answers the request the screen started with [uri]. */
    private fun pick(uri: Uri) {
        // The request is written inside the polling lambda, so the same request that the wait saw
        // is the one answered below.
        var request: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        assertTrue("the file picker", AppRun.waitUntil { request = shadowOf(map).nextStartedActivityForResult; request != null })
        // The request is handed back as RESULT_OK, with the chosen uri as the result intent's
        // data, in the way a document picker replies.
        shadowOf(map).receiveResult(request!!.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    /**
     * This is a substring match over every text under the window's root view, so a message with
     * more text around it still passes.
     */
    private fun shows(text: String) = AppRun.waitUntil { texts(map.window.decorView).any { text in it } }

    @Test fun a16ExportAndImportBehindPro() {
        open("gpx-a16@example.com")
        tap(settings().requireView(), R.id.clExportGPXContainer)
        await<EntitlementDetailFragment>() // unpaid: the Pro offer instead of the picker
        // Back then returns to the settings screen unpaid-free. Export is not retried here; the
        // paid export is checked at the end with its own output stream.
        AppRun.payPro()
        map.onBackPressedDispatcher.onBackPressed()
        val resolver = shadowOf(map.contentResolver)
        tap(await<ProfileSettingsFragment>().requireView(), R.id.clImportGPXContainer)
        // This is a zero-byte stream, so the import must report the empty-file message.
        resolver.registerInputStream(Uri.parse("content://docs/empty.gpx"), ByteArrayInputStream(ByteArray(0)))
        pick(Uri.parse("content://docs/empty.gpx"))
        assertTrue(shows(map.getString(R.string.gpx_error_file_empty)))
        resolver.registerInputStream(Uri.parse("content://docs/notes.txt"), ByteArrayInputStream("Fuel at Marstrand".toByteArray()))
        // shown() must still be the settings screen after the previous import's error message.
        tap(shown()!!.requireView(), R.id.clImportGPXContainer)
        pick(Uri.parse("content://docs/notes.txt"))
        assertTrue(shows("Unable to import waypoints from GPX files")) // not XML: the app's own message, no crash
        // The expected counts come from this content: two wpt (one with a link), one rte of two
        // points, and one trk of one segment with two timed points. That gives 1 route, 1 plotter
        // and 2 places.
        val gpx = """<?xml version="1.0"?><gpx version="1.1" creator="t" xmlns="http://www.topografix.com/GPX/1/1">""" +
            """<metadata><name>Trip</name><link href="https://example.com/club"><text>Club</text></link><time>2024-06-01T07:00:00Z</time></metadata>""" +
            """<wpt lat="57.71" lon="11.52"><name>Buoy A</name><link href="https://example.com/buoy-a"><text>Chart note</text></link></wpt>""" +
            """<wpt lat="57.72" lon="11.53"><name>Buoy B</name></wpt>""" +
            """<rte><name>Vinga run</name><rtept lat="57.70" lon="11.50"/><rtept lat="57.63" lon="11.60"/></rte>""" +
            """<trk><name>Morning sail</name><link href="https://example.com/log"/><trkseg><trkpt lat="57.70" lon="11.50"><time>2024-06-01T08:00:00Z</time></trkpt>""" +
            """<trkpt lat="57.75" lon="11.45"><time>2024-06-01T09:00:00Z</time></trkpt></trkseg></trk></gpx>"""
        resolver.registerInputStream(Uri.parse("content://docs/trip.gpx"), ByteArrayInputStream(gpx.toByteArray()))
        tap(shown()!!.requireView(), R.id.clImportGPXContainer)
        pick(Uri.parse("content://docs/trip.gpx"))
        // The three counts are joined by newlines into one message, in the order routes, plotters,
        // places, and each count is passed as a string.
        assertTrue(shows(map.getString(R.string.gpx_routes_imported, "1") + "\n" + map.getString(R.string.gpx_plotters_imported, "1") +
            "\n" + map.getString(R.string.gpx_pois_imported, "2")))
        assertTrue(tree("pois"), "Buoy B" in tree("pois"))
        assertTrue(tree("routes"), "Vinga run" in tree("routes") && "Morning sail" in tree("plotters"))
        // At least one character other than a comma or a closing brace must follow coords=, so an
        // empty coords value fails.
        assertTrue(tree("routeDetail"), Regex("coords=[^,}]+").containsMatchIn(tree("routeDetail"))) // with its route points
        val out = ByteArrayOutputStream()
        // The export writes into this in-memory stream, so its text can be searched once the
        // success message shows.
        resolver.registerOutputStream(Uri.parse("content://docs/export.gpx"), out)
        tap(shown()!!.requireView(), R.id.clExportGPXContainer)
        pick(Uri.parse("content://docs/export.gpx"))
        assertTrue(shows(map.getString(R.string.gpx_export_success)))
        assertTrue(out.toString(), out.toString().contains("Buoy A") && out.toString().contains("Vinga run")) // places and routes go out again
        map.onBackPressedDispatcher.onBackPressed() // settings → the map
        assertTrue(AppRun.waitUntil { shown() is com.core.nautical.fragment.nav.MenuFragment })
        // Tab 1 is checked through the helper, while tabs 2 and 3 below are selected by hand and
        // polled for their fragment's text.
        assertTrue("Vinga run", profileTabShows<com.core.nautical.profile.tab.route.ProfileRoutesTabFragment>(1, "Vinga run")) // the profile's tabs list the imported items
        val tabs = await<ProfileFragment>().requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.profile_tab_layout)
        tabs.getTabAt(2)!!.select()
        assertTrue("Buoy B", AppRun.waitUntil { find<com.core.nautical.profile.tab.poi.ProfileSavedPlacesTabFragment>()?.view?.let { v -> texts(v).any { "Buoy B" in it } } == true })
        tabs.getTabAt(3)!!.select()
        assertTrue("Morning sail", AppRun.waitUntil { find<com.core.nautical.profile.tab.plotter.ProfilePlottersTabFragment>()?.view?.let { v -> texts(v).any { "Morning sail" in it } } == true })
    }
}
