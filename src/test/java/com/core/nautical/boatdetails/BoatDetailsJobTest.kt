/*
 * Drives the boat-details onboarding and profile screens of a signed-in MapActivity under
 * Robolectric, then checks what lands in KotlinNauticalPreferences, on the local HTTP server and
 * in route details. Screens are found through the nav host's primary fragment: open waits for a
 * fragment with a given simple class name and a view, and pressRow scrolls a RecyclerView until a
 * row holding a text can be clicked. Focusing a brand or model field leads to its search screen,
 * and picking a row returns to the type screen with the field filled, so each step reopens the
 * type screen before reading it. The later steps use helpers and the map field inherited from
 * MapJobs.
 */
package com.core.nautical.boatdetails

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.core.nautical.R
import com.core.nautical.activity.MapActivity
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.core.nautical.profile.ProfileFragment
import com.core.nautical.route.MapJobs
import com.core.nautical.route.RouteDetailMapFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.AppRun

@RunWith(RobolectricTestRunner::class)
class BoatDetailsJobTest : MapJobs() {

    /**
     * Returns the nav host's primary navigation fragment, the screen currently on top, or null
     * before any destination is set; the cast throws if the container holds something other than a
     * NavHostFragment.
     */
    private fun shown(map: MapActivity): Fragment? =
        (map.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment
    private fun open(map: MapActivity, name: String): View {
        // Waits until the top screen has the given class simple name and a view. The name is the
        // assertion message, so a timeout reports which screen never appeared.
        assertTrue(name, AppRun.waitUntil { shown(map)?.javaClass?.simpleName == name && shown(map)?.view != null })
        return shown(map)!!.requireView()
    }
    /** Scrolls the list row by row and presses the row showing [text]. */
    private fun pressRow(list: RecyclerView, text: String): Boolean {
        // Walks every adapter position. With no adapter the range is empty and the method returns
        // false, so waitUntil keeps retrying.
        for (p in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(p)
            // Nothing lays the list out on its own here, so it is measured at a fixed exact size
            // and laid out after each scroll to turn the rows near that position into child views.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            // Only attached children are searched. FIND_VIEWS_WITH_TEXT matches case-insensitively
            // on text that contains the search string, so the first child holding it wins.
            val row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { r ->
                val found = ArrayList<View>(); r.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT); found.isNotEmpty() }
            // The whole row is clicked, and true ends the caller's waitUntil loop.
            if (row != null) { row.performClick(); return true }
        }
        return false
    }
    /**
     * Calls the field's focus listener directly with hasFocus true instead of requesting focus,
     * because that listener opens the search screen; a field with no listener throws.
     */
    private fun focus(field: EditText) = field.onFocusChangeListener.onFocusChange(field, true)

    /** D16: a new account picks type, then brand and model from the server's lists, and saves them. */
    @Test fun pickTypeBrandAndModelIsStored() {
        val map = AppRun.openMapSignedIn("boat-d16@example.com").get()
        // A new account opens on the boat type screen. `type` is reassigned later because
        // returning to this screen yields a fresh view.
        var type = open(map, "DraraRoTypeFragment")
        val types = type.findViewById<RecyclerView>(R.id.boat_types_list)
        // Lays the type list out so findViewHolderForAdapterPosition can find position 3; without
        // layout it returns null and the !! throws.
        types.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        types.layout(0, 0, 1080, 1920)
        // Clicks the card in the fourth row (position 3). The final assertion expects this choice
        // to be stored as SAILBOAT_WITH_CABIN.
        types.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.mcv_boat_type).performClick()
        focus(type.findViewById(R.id.boat_brand_name))

        val brands = open(map, "DraraRoSearchBrandFragment")
        val search = brands.findViewById<EditText>(R.id.brand_search_field)
        // setText runs again on each poll, so the search fires again until the suggestion list
        // holds more than one brand.
        assertTrue(AppRun.waitUntil { search.setText("bav"); (brands.findViewById<RecyclerView>(R.id.brands_suggest_list).adapter?.itemCount ?: 0) > 1 })
        assertTrue(AppRun.waitUntil { pressRow(brands.findViewById(R.id.brands_suggest_list), "Bavaria") })

        // Picking a brand returns to the type screen, whose new view is read here.
        type = open(map, "DraraRoTypeFragment")
        assertTrue(AppRun.waitUntil { type.findViewById<EditText>(R.id.boat_brand_name).text.toString() == "Bavaria" })
        focus(type.findViewById(R.id.boat_model_name))
        val models = open(map, "DraraRoSearchModelFragment")
        val modelList = models.findViewById<RecyclerView>(R.id.models_suggest_list)
        // Waits for at least two models of the chosen brand to load before one is pressed.
        assertTrue(AppRun.waitUntil { (modelList.adapter?.itemCount ?: 0) >= 2 })
        // The message reports the attached row count and the item count if the model row never
        // shows up.
        assertTrue("rows=" + modelList.childCount + " items=" + modelList.adapter?.itemCount, AppRun.waitUntil { pressRow(modelList, "C42") })

        type = open(map, "DraraRoTypeFragment")
        assertTrue("the picked model", AppRun.waitUntil { type.findViewById<EditText>(R.id.boat_model_name).text.toString() == "C42" })
        type.findViewById<View>(R.id.button_continue).performClick()
        // The stored values are read only after the type screen has closed, so the save on
        // continue has run.
        assertTrue("the boat type screen closed", AppRun.waitUntil { shown(map)?.javaClass?.simpleName != "DraraRoTypeFragment" })
        val prefs = KotlinNauticalPreferences(RuntimeEnvironment.getApplication())
        // The type is stored as the BoatTypeFamily value string; brand and model are stored as the
        // picked names.
        assertEquals(listOf(BoatTypeFamily.SAILBOAT_WITH_CABIN.value, "Bavaria", "C42"),
            listOf(prefs.boatType.get(), prefs.boatBrand.get(), prefs.boatModel.get()))
        // Handing the activity to MapJobs lets its no-argument shown(), tap and profileTabShows
        // act on this activity.
        this.map = map // the boat tab's title: the picked type in the type card's words, brand and model
        assertTrue("home harbour", AppRun.waitUntil { shown()?.view?.findViewById<View>(R.id.skip_button_title) != null })
        // `last` holds the previous screen, so each loop step waits for a different fragment
        // instance before acting.
        var last = shown()!!
        tap(last.requireView(), R.id.skip_button_title) // the next get-started screen, the home harbour, skipped
        // Handles at most five follow-up screens and stops at the first screen that is neither an
        // offer nor the tooltips.
        for (i in 1..5) { // then the offers, each skipped, and the tooltips, dismissed
            assertTrue("next screen", AppRun.waitUntil { shown() !== last && shown()?.view != null })
            last = shown()!!
            when (last) {
                is com.core.nautical.entitlement.view.EntitlementDetailFragment -> tap(last.requireView(), R.id.button_skip)
                is com.core.nautical.fragment.TooltipsFragment -> tap(last.requireView(), R.id.tooltip_3_next)
                else -> break
            }
        }
        // Tab 0 must read the type card's label string, brand and model joined by ", ".
        assertTrue(profileTabShows<com.core.nautical.profile.tab.boat.ProfileBoatTabFragment>(0, map.getString(R.string.boat_details_type_sailboat) + ", Bavaria, C42"))
    }

    /** The hub's answer on the stand-in server, as any client asks it. */
    private fun hub(path: String): String = (java.net.URL("http://127.0.0.1:8089/$path").openConnection() as java.net.HttpURLConnection)
        .apply { setRequestProperty("Authorization", "Basic dGVzdDp0ZXN0") }.inputStream.bufferedReader().readText()

    /** D16: a brand and a model that the server's lists lack are typed in and saved; the server then lists them. */
    @Test fun submitNewBrandAndModel() {
        val map = AppRun.openMapSignedIn("boat-new@example.com").get()
        var type = open(map, "DraraRoTypeFragment")
        focus(type.findViewById(R.id.boat_brand_name))
        val brands = open(map, "DraraRoSearchBrandFragment")
        brands.findViewById<EditText>(R.id.brand_search_field).setText("Zephyrus")
        // Presses the row that quotes the typed name in backticks rather than a listed brand that
        // merely contains it.
        assertTrue(AppRun.waitUntil { pressRow(brands.findViewById(R.id.brands_suggest_list), "`Zephyrus`") })
        type = open(map, "DraraRoTypeFragment")
        assertTrue(AppRun.waitUntil { type.findViewById<EditText>(R.id.boat_brand_name).text.toString() == "Zephyrus" })
        focus(type.findViewById(R.id.boat_model_name))
        val models = open(map, "DraraRoSearchModelFragment")
        models.findViewById<EditText>(R.id.model_search_field).setText("Z30")
        assertTrue(AppRun.waitUntil { pressRow(models.findViewById(R.id.models_suggest_list), "`Z30`") })
        type = open(map, "DraraRoTypeFragment")
        assertTrue(AppRun.waitUntil { type.findViewById<EditText>(R.id.boat_model_name).text.toString() == "Z30" })
        // After continue, the brand and model are sent to the server in the background, so the
        // next line polls the brand list until the new name appears.
        type.findViewById<View>(R.id.button_continue).performClick()
        assertTrue(AppRun.waitUntil { "\"Zephyrus\"" in hub("brands/list") })
        // Takes the numeric id from the JSON text just before the new name. This relies on "id"
        // coming directly before "name" with no spaces, and the !! throws if it does not match.
        val id = Regex("\"id\":(\\d+),\"name\":\"Zephyrus\"").find(hub("brands/list"))!!.groupValues[1]
        // The brand's own record must list the new model.
        assertTrue(hub("brands/$id").contains("\"name\":\"Z30\""))
    }

    /** The boat tab's edit button [button], then the screen it opens. */
    private fun editFromBoatTab(button: Int, screen: String): View {
        // `as?` treats any screen other than ProfileFragment as not ready, so the wait ends only
        // when the profile is on top and shows the button.
        assertTrue(AppRun.waitUntil { (shown() as? ProfileFragment)?.view?.findViewById<View>(button) != null })
        tap(shown()!!.requireView(), button)
        // `map` here is the MapJobs field set by open(email) in the calling test.
        return open(map, screen)
    }

    /** D16: measurements, fuel consumption and owner information entered on the boat tab's screens are stored, and route details price the fuel at that consumption. */
    @Test fun measurementsFuelAndOwnerStoredAndUsedByRouteFuel() {
        open("boat-measure@example.com"); AppRun.payPro()
        tap(menu().requireView(), R.id.button_user_profile) // the boat tab's depth, height, speed line and fuel
        // Rereads the four boat tab texts from the current top screen on each call. A missing view
        // yields null, so the comparisons fail until the tab is shown.
        val tab = { listOf(R.id.boat_safe_depth, R.id.boat_safe_height, R.id.label_fuel_usage, R.id.boat_fuel_usage).map { shown()?.view?.findViewById<android.widget.TextView>(it)?.text?.toString() } }
        assertTrue("a new boat's tab reads not set", AppRun.waitUntil { tab() == listOf("NOT SET", "NOT SET", "Fuel consumption not set", "NOT SET") })
        var screen = editFromBoatTab(R.id.btn_edit_measurement_info, "DraraRoMeasurementFragment")
        mapOf(R.id.lengthValue to "9.5", R.id.widthValue to "3.2", R.id.depthValue to "1.6", R.id.heightValue to "14").forEach { (id, v) -> screen.findViewById<EditText>(id).setText(v) }
        // The continue button is checked only after all four values have been set, and the wait
        // ends once the form has enabled it.
        assertTrue("the measurements accepted", AppRun.waitUntil { screen.findViewById<View>(R.id.button_continue).isEnabled })
        tap(screen, R.id.button_continue)
        screen = editFromBoatTab(R.id.btn_edit_fuel, "DraraRoFuelFragment")
        // Returns the consumption and speed fields' texts in that order.
        val fuel = { s: View -> listOf(R.id.boat_consume_value, R.id.knot_speed_value).map { s.findViewById<EditText>(it).text.toString() } }
        assertEquals("a new boat's fuel form", listOf("", ""), fuel(screen))
        screen.findViewById<EditText>(R.id.boat_consume_value).setText("2.5")
        screen.findViewById<EditText>(R.id.knot_speed_value).setText("12")
        // Runs the pending main-looper tasks so both fields' text changes are handled before
        // continue is tapped.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        tap(screen, R.id.button_continue)
        screen = editFromBoatTab(R.id.btn_edit_owner, "DraraRoOwnersInfoFragment")
        screen.findViewById<EditText>(R.id.boat_name_field).setText("Sea Breeze")
        screen.findViewById<EditText>(R.id.owner_name_field).setText("Anna Berg")
        tap(screen, R.id.button_continue)
        // tree("userData") dumps the stored user data as text, and the owner name must appear in
        // it.
        assertTrue("the owner stored", AppRun.waitUntil { shown() is ProfileFragment && "Anna Berg" in tree("userData") })
        // Depth and height are read with orNull, the others with get. The entered "14" must come
        // back as 14f.
        assertEquals(listOf(9.5f, 3.2f, 1.6f, 14f, 2.5f, 12f, "Sea Breeze", "Anna Berg"), listOf(prefs.boatLength.get(), prefs.boatWidth.get(),
            prefs.boatDepth.orNull(), prefs.boatHeight.orNull(), prefs.boatConsume.get(), prefs.knotSpeed.get(), prefs.boatNamePref.get(), prefs.ownerNamePref.get()))
        assertTrue(tree("userData"), "Anna Berg" in tree("userData") && "Sea Breeze" in tree("userData"))
        // The tab shows depth and height with one decimal and " m ", so "14" reads "14.0 m ";
        // speed 12 reads "At 12.0 knots", and consumption reads "2.5 l/nm".
        assertTrue("the boat tab's numbers", AppRun.waitUntil { tab() == listOf("1.6 m ", "14.0 m ", "At 12.0 knots", "2.5 l/nm") })
        // Reopening the form fills in the stored floats, so the speed typed as "12" comes back as
        // "12.0".
        assertEquals("the stored fuel values filled in", listOf("2.5", "12.0"), fuel(editFromBoatTab(R.id.btn_edit_fuel, "DraraRoFuelFragment")))
        map.onBackPressedDispatcher.onBackPressed() // back to the profile from the fuel form
        assertTrue(AppRun.waitUntil { shown() is ProfileFragment && shown()?.view != null })
        map.onBackPressedDispatcher.onBackPressed() // back to the map from the profile
        assertTrue("the profile closed", AppRun.waitUntil { shown() !is ProfileFragment })
        // Saving a route between the two latitude/longitude pairs opens route details.
        tap(newRoute(57.70 to 11.50, 57.80 to 11.40).requireView(), R.id.edit_route_save)
        val detail = await<RouteDetailMapFragment>().requireView()
        // Parses the text before the first space and accepts a decimal comma, so "12,3 nm" gives
        // 12.3. It returns null while the text is not yet a number.
        val number = { id: Int -> detail.findViewById<android.widget.TextView>(id).text.toString().substringBefore(' ').replace(',', '.').toDoubleOrNull() }
        assertTrue(AppRun.waitUntil { number(R.id.route_distance_textview) != null && number(R.id.route_fuel_textview) != null })
        // Fuel must equal the 2.5 l/nm consumption times the distance: a distance of 10.0 must
        // show about 25.0. The 0.15 tolerance allows for the rounding of both displayed numbers.
        assertEquals(2.5 * number(R.id.route_distance_textview)!!, number(R.id.route_fuel_textview)!!, 0.15)
    }
}
