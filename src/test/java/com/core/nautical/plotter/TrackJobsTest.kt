/*
 * Drives a track recording end to end on the map screen that MapJobs sets up. record starts
 * recording from the collapsed sheet and builds the service the app asked to start. It then feeds
 * position fixes and stops through the sheet's dialog. The test first records a trip too short to
 * keep, then a longer one. It checks the details panel's distance, speeds and duration, the track
 * line on the chart, how touches split between chart and panel, and the stored "plotters" tree. It
 * then names the track from the profile's list and deletes it.
 */
package com.core.nautical.plotter

import android.view.MotionEvent
import android.view.View
import com.mapbox.maps.MapView
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import com.mapbox.turf.TurfMeta
import com.core.nautical.R
import com.core.nautical.plotter.create.service.PlotterService
import com.core.nautical.plotter.detail.PlotterDetailFragment
import com.core.nautical.plotter.detail.SavePlotterFragment
import com.core.nautical.profile.ProfileFragment
import com.core.nautical.profile.tab.plotter.ProfilePlottersTabFragment
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.google.android.material.tabs.TabLayout
import com.core.nautical.route.MapJobs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testsupport.AppRun

@RunWith(RobolectricTestRunner::class)
class TrackJobsTest : MapJobs() {
    /**
     * A getter, so the application is fetched from Robolectric on each use rather than once at
     * construction.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Start on the track sheet; the system starts the service the map asked for; the fixes; stop on the sheet's dialog. */
    private fun record(vararg fixes: Pair<Double, Double>, seconds: Long = 0, speed: Float = 4f) {
        // The same button starts the recording here and, at the second tap below, brings up the
        // stop dialog.
        tap(map.window.decorView, R.id.collapsed_start_button)
        var intent: android.content.Intent? = null
        // Robolectric does not run a started service by itself, so the start intent is polled from
        // the shadow application's queue; the lambda stores it in intent as a side effect.
        assertTrue("the recording service started", AppRun.waitUntil { intent = shadowOf(app).nextStartedService; intent != null })
        // Runs create and then onStartCommand with flags 0 and start id 1 on the captured intent,
        // standing in for the system's start.
        val service = Robolectric.buildService(PlotterService::class.java, intent).create().startCommand(0, 1)
        // The stop label is matched upper-cased with the root locale among the window's texts, so
        // the check passes only once the sheet has switched to its recording state.
        assertTrue("the sheet showing the recording", AppRun.waitUntil { map.getString(R.string.instruments_overlay_stop_tracking).uppercase(java.util.Locale.ROOT) in texts(map.window.decorView) })
        // Each fix goes through MapJobs' position at the given speed, which is in metres per
        // second.
        fixes.forEach { position(it.first, it.second, speed = speed) }
        Thread.sleep(seconds * 1000) // the trip's length on the wall clock that the recorder reads (not Robolectric's)
        tap(map.window.decorView, R.id.collapsed_start_button)
        // tvOption1 of the latest dialog is the choice that ends the recording.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvOption1).performClick()
        // isStoppedBySelf turns true once the service calls stopSelf; destroy then ends its
        // lifecycle so the next record builds a fresh one.
        assertTrue("the recording stopped", AppRun.waitUntil { shadowOf(service.get()).isStoppedBySelf })
        service.destroy()
    }

    @Config(qualifiers = "w411dp-h891dp-xxhdpi") // a phone's screen: the chart shows above the details' panel
    @Test fun d7RecordFinishDetailsNameDelete() {
        position(57.70, 11.50)
        open("track-d7@example.com"); AppRun.payPro()
        // 0.0001° of latitude is about 11.1 m and 0.0001° of longitude at 57.7° about 5.9 m, so
        // the hypotenuse is roughly 12.6 m.
        record(57.70 to 11.50, 57.7001 to 11.5001) // about 13 m: refused
        assertTrue("the too-short message", AppRun.waitUntil { ShadowToast.getTextOfLatestToast() != null })
        assertEquals(map.getString(R.string.trace_plotter_route_too_short), ShadowToast.getTextOfLatestToast())
        record(57.70 to 11.50, 57.705 to 11.50, 57.71 to 11.50, 57.715 to 11.50, seconds = 60, speed = 30f) // 0.6 to 0.9 nm in a minute (35 to 54 kn), fixes at 30 m/s
        val detail = await<PlotterDetailFragment>().requireView()
        // The distance ending in "m" shows the details are filled in before the speeds are read.
        assertTrue(AppRun.waitUntil { detail.findViewById<android.widget.TextView>(R.id.plotter_detail_distance).text.endsWith("m") })
        val speeds = listOf(R.id.plotter_detail_avg_speed, R.id.plotter_detail_max_speed).map { detail.findViewById<android.widget.TextView>(it).text.toString() }
        // 30 m/s × 3600 / 1852 = 58.31 kn, shown with one decimal as the maximum.
        assertEquals("the fixes' 30 m/s (58.3 kn) above the average: $speeds", "58.3 kn", speeds[1])
        val time = detail.findViewById<android.widget.TextView>(R.id.plotter_detail_duration).text.toString()
        // The 60 s of wall-clock sleep shows as "1 min"; the text is kept to compare with the save
        // screen.
        assertEquals("1 min", time)
        // tree dumps the stored data and is passed as the message, so a failure prints the dump.
        assertTrue(tree("plotters"), tree("plotters").length > 10)
        // the chart above the details' panel: in view, taking touches, the track's line drawn on it
        val mv = map.findViewById<MapView>(R.id.mapbox_map_view)
        // Collects the latitude of every coordinate in the track layer's source, rounded to four
        // decimals (57.70499 becomes 57.705); it is empty while the layer is missing or hidden.
        val line = { mv.mapboxMap.style?.getLayer("MY_TRACK_LINE_LAYER_ID")?.takeIf { it.visibility != Visibility.NONE }
            ?.let { mv.mapboxMap.style?.getSourceAs<GeoJsonSource>(it.sourceId!!)?.features?.flatMap { f -> TurfMeta.coordAll(f, false).map { p -> Math.round(p.latitude() * 1e4) / 1e4 } } }.orEmpty() }
        assertTrue("the track's line: ${line()}", AppRun.waitUntil { line().containsAll(listOf(57.7, 57.705, 57.71)) })
        // Re-read on each call because the panel's position can change while it is laid out.
        val top = { IntArray(2).also { detail.getLocationInWindow(it) }[1] }
        // The panel must start below the window's top and end exactly at its bottom edge.
        assertTrue("the panel at the bottom: ${top()} + ${detail.height} of ${map.window.decorView.height}", AppRun.waitUntil { top() > 0 && top() + detail.height == map.window.decorView.height })
        var touched = false
        // The listener returns false so the map still handles the event; it only records that a
        // touch arrived.
        mv.setOnTouchListener { _, _ -> touched = true; false }
        // DOWN then CANCEL at mid width, halfway between the window's top and the panel's top; the
        // CANCEL closes the gesture.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_CANCEL)) map.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, mv.width / 2f, top() / 2f, 0))
        assertTrue("a touch above the panel reaches the chart", touched)
        touched = false // a tap and a drag on the panel's rows stay on the panel
        // The vertical centre of the distance row in window coordinates.
        val row = detail.findViewById<View>(R.id.plotter_detail_distance).let { v -> IntArray(2).also { v.getLocationInWindow(it) }[1] + v.height / 2f }
        // A tap at x = 100, then a drag along the row from x = 100 to x = 600.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 100f, MotionEvent.ACTION_UP to 100f, MotionEvent.ACTION_DOWN to 100f, MotionEvent.ACTION_MOVE to 600f, MotionEvent.ACTION_UP to 600f))
            map.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, row, 0))
        mv.setOnTouchListener(null)
        assertTrue("touches on the panel's rows reach the chart", !touched)
        map.onBackPressedDispatcher.onBackPressed() // back leaves the details
        assertTrue(AppRun.waitUntil { shown() !is PlotterDetailFragment })
        // The line counts as gone once its layer is hidden or removed.
        assertTrue("the track's line gone with the details", AppRun.waitUntil { line().isEmpty() })
        tap(menu().requireView(), R.id.button_user_profile) // name it from the profile's track list
        await<ProfileFragment>().requireView().findViewById<TabLayout>(R.id.profile_tab_layout).getTabAt(3)!!.select()
        // Looked up on each call because the tab's fragment and view can be replaced.
        val list = { find<ProfilePlottersTabFragment>()?.view }
        assertTrue("the tracks list", AppRun.waitUntil { list()?.findViewById<View>(R.id.plotter_edit) != null })
        tap(list()!!, R.id.plotter_edit)
        val save = await<SavePlotterFragment>().requireView()
        assertTrue("the track's details loaded", AppRun.waitUntil { save.findViewById<android.widget.TextView>(R.id.tv_dist).text.isNotEmpty() }) // else they overwrite the typed name
        assertTrue("the save screen's time", AppRun.waitUntil { save.findViewById<android.widget.TextView>(R.id.tv_time).text.toString() == time }) // the same time as the details
        save.findViewById<EditText>(R.id.et_track_name).setText("Evening sail")
        tap(save, R.id.button_save)
        assertTrue(AppRun.waitUntil { list()?.let { "Evening sail" in texts(it) } == true })
        // The dump shows the saved name as a name=... field of the stored track.
        assertTrue(tree("plotters"), "name=Evening sail" in tree("plotters"))
        tap(list()!!, R.id.plotter_delete) // delete it
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(AppRun.waitUntil { list()?.let { "Evening sail" !in texts(it) } == true })
        // The deleted track stays in the tree, flagged removed=true.
        assertTrue(tree("plotters"), "removed=true" in tree("plotters"))
    }
}
