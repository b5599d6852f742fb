package com.core.nautical.boatdetails

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.core.nautical.R
import com.core.nautical.activity.MapActivity
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer
import testsupport.AppRun

@RunWith(RobolectricTestRunner::class)
class BoatDetailsJobTest {
    private lateinit var server: StubServer
    @Before fun start() { server = AppRun.startServer() }
    @After fun stop() { server.stop(); FirebaseAuth.getInstance().signOut() }

    private fun shown(map: MapActivity): Fragment? =
        (map.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment
    private fun open(map: MapActivity, name: String): View {
        assertTrue(name, AppRun.waitUntil { shown(map)?.javaClass?.simpleName == name && shown(map)?.view != null })
        return shown(map)!!.requireView()
    }
    /** Scrolls the list row by row and presses the row showing [text]. */
    private fun pressRow(list: RecyclerView, text: String): Boolean {
        for (p in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(p)
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            val row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { r ->
                val found = ArrayList<View>(); r.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT); found.isNotEmpty() }
            if (row != null) { row.performClick(); return true }
        }
        return false
    }
    private fun focus(field: EditText) = field.onFocusChangeListener.onFocusChange(field, true)

    /** D16: a new account picks type, then brand and model from the server's lists, and saves them. */
    @Test fun pickTypeBrandAndModelIsStored() {
        val map = AppRun.openMapSignedIn("boat-d16@example.com").get()
        var type = open(map, "DraraRoTypeFragment")
        val types = type.findViewById<RecyclerView>(R.id.boat_types_list)
        types.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        types.layout(0, 0, 1080, 1920)
        types.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.mcv_boat_type).performClick()
        focus(type.findViewById(R.id.boat_brand_name))

        val brands = open(map, "DraraRoSearchBrandFragment")
        val search = brands.findViewById<EditText>(R.id.brand_search_field)
        assertTrue(AppRun.waitUntil { search.setText("bav"); (brands.findViewById<RecyclerView>(R.id.brands_suggest_list).adapter?.itemCount ?: 0) > 1 })
        assertTrue(AppRun.waitUntil { pressRow(brands.findViewById(R.id.brands_suggest_list), "Bavaria") })

        type = open(map, "DraraRoTypeFragment")
        assertTrue(AppRun.waitUntil { type.findViewById<EditText>(R.id.boat_brand_name).text.toString() == "Bavaria" })
        focus(type.findViewById(R.id.boat_model_name))
        val models = open(map, "DraraRoSearchModelFragment")
        val modelList = models.findViewById<RecyclerView>(R.id.models_suggest_list)
        assertTrue(AppRun.waitUntil { (modelList.adapter?.itemCount ?: 0) >= 2 })
        assertTrue("rows=" + modelList.childCount + " items=" + modelList.adapter?.itemCount, AppRun.waitUntil { pressRow(modelList, "C42") })

        type = open(map, "DraraRoTypeFragment")
        AppRun.waitUntil { type.findViewById<EditText>(R.id.boat_model_name).text.toString() == "C42" }
        type.findViewById<View>(R.id.button_continue).performClick()
        AppRun.waitUntil { shown(map)?.javaClass?.simpleName != "DraraRoTypeFragment" }
        val prefs = KotlinNauticalPreferences(RuntimeEnvironment.getApplication())
        assertEquals(listOf(BoatTypeFamily.SAILBOAT_WITH_CABIN.value, "Bavaria", "C42"),
            listOf(prefs.boatType.get(), prefs.boatBrand.get(), prefs.boatModel.get()))
    }
}
