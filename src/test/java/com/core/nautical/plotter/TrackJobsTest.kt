package com.core.nautical.plotter

import android.view.View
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testsupport.AppRun

@RunWith(RobolectricTestRunner::class)
class TrackJobsTest : MapJobs() {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Start on the track sheet; the system starts the service the map asked for; the fixes; stop on the sheet's dialog. */
    private fun record(vararg fixes: Pair<Double, Double>, seconds: Long = 0) {
        tap(map.window.decorView, R.id.collapsed_start_button)
        var intent: android.content.Intent? = null
        assertTrue("the recording service started", AppRun.waitUntil { intent = shadowOf(app).nextStartedService; intent != null })
        val service = Robolectric.buildService(PlotterService::class.java, intent).create().startCommand(0, 1)
        assertTrue("the sheet showing the recording", AppRun.waitUntil { map.getString(R.string.instruments_overlay_stop_tracking).uppercase(java.util.Locale.ROOT) in texts(map.window.decorView) })
        fixes.forEach { position(it.first, it.second) }
        Thread.sleep(seconds * 1000) // the trip's length on the wall clock that the recorder reads (not Robolectric's)
        tap(map.window.decorView, R.id.collapsed_start_button)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvOption1).performClick()
        assertTrue("the recording stopped", AppRun.waitUntil { shadowOf(service.get()).isStoppedBySelf })
        service.destroy()
    }

    @Test fun d7RecordFinishDetailsNameDelete() {
        position(57.70, 11.50)
        open("track-d7@example.com"); AppRun.payPro()
        record(57.70 to 11.50, 57.7001 to 11.5001) // about 13 m: refused
        assertTrue("the too-short message", AppRun.waitUntil { ShadowToast.getTextOfLatestToast() != null })
        assertEquals(map.getString(R.string.trace_plotter_route_too_short), ShadowToast.getTextOfLatestToast())
        record(57.70 to 11.50, 57.705 to 11.50, 57.71 to 11.50, 57.715 to 11.50, seconds = 60) // 0.8 nm in a minute
        val detail = await<PlotterDetailFragment>().requireView()
        assertTrue(AppRun.waitUntil { detail.findViewById<android.widget.TextView>(R.id.plotter_detail_distance).text.endsWith("m") })
        val time = detail.findViewById<android.widget.TextView>(R.id.plotter_detail_duration).text.toString()
        assertEquals("1 min", time)
        assertTrue(tree("plotters"), tree("plotters").length > 10)
        map.onBackPressedDispatcher.onBackPressed() // back leaves the details
        assertTrue(AppRun.waitUntil { shown() !is PlotterDetailFragment })
        tap(menu().requireView(), R.id.button_user_profile) // name it from the profile's track list
        await<ProfileFragment>().requireView().findViewById<TabLayout>(R.id.profile_tab_layout).getTabAt(3)!!.select()
        val list = { find<ProfilePlottersTabFragment>()?.view }
        assertTrue("the tracks list", AppRun.waitUntil { list()?.findViewById<View>(R.id.plotter_edit) != null })
        tap(list()!!, R.id.plotter_edit)
        val save = await<SavePlotterFragment>().requireView()
        assertTrue("the track's details loaded", AppRun.waitUntil { save.findViewById<android.widget.TextView>(R.id.tv_dist).text.isNotEmpty() }) // else they overwrite the typed name
        assertTrue("the save screen's time", AppRun.waitUntil { save.findViewById<android.widget.TextView>(R.id.tv_time).text.toString() == time }) // the same time as the details
        save.findViewById<EditText>(R.id.et_track_name).setText("Evening sail")
        tap(save, R.id.button_save)
        assertTrue(AppRun.waitUntil { list()?.let { "Evening sail" in texts(it) } == true })
        assertTrue(tree("plotters"), "name=Evening sail" in tree("plotters"))
        tap(list()!!, R.id.plotter_delete) // delete it
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(AppRun.waitUntil { list()?.let { "Evening sail" !in texts(it) } == true })
        assertTrue(tree("plotters"), "removed=true" in tree("plotters"))
    }
}
