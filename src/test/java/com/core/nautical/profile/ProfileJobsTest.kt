/*
 * Checks profile features end to end against a stub server, Firebase and Realm. signUp creates and
 * signs in an account; openMap marks the get-started screens as seen and opens the map signed in;
 * openProfile goes from the menu to the profile. Data is seeded in the cloud or in Realm through
 * the track, place and route builders. Results are checked through read, local, storageHas and
 * view lookups. The tests cover sync on sign-in and on the map's stop, the profile header and
 * statistics, editing names and picture, the boat tab, and the tab lists.
 */
package com.core.nautical.profile

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.R
import com.core.nautical.activity.MapActivity
import com.core.nautical.plotter.create.model.PlotterTraceRealm
import com.core.nautical.poi.model.LocationRealm
import com.core.nautical.poi.model.UserPOIRealm
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.core.nautical.profile.tab.boat.ProfileBoatTabFragment
import com.core.nautical.profile.tab.plotter.ProfilePlottersTabFragment
import com.core.nautical.profile.tab.poi.ProfileSavedPlacesTabFragment
import com.core.nautical.profile.tab.route.ProfileRoutesTabFragment
import com.core.nautical.realm.RealmProvider
import com.core.nautical.route.firebase.model.NauticalRouteCache
import com.google.android.material.tabs.TabLayout
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.storage.FirebaseStorage
import io.realm.RealmModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import testsupport.AppRun

@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    /**
     * Nullable so stop skips it when start never assigned it.
     */
    private var server: StubServer? = null
    @Before fun start() { server = AppRun.startServer() }
    @After fun stop() { server?.stop(); FirebaseAuth.getInstance().signOut() }

    private fun signUp(email: String): String {
        // currentUser is read straight after the call, so the sign-up must have signed the user in
        // by then; the same password is typed into the sign-in form in A11.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret123")
        return FirebaseAuth.getInstance().currentUser!!.uid
    }

    /** A returning user who has been through the get-started screens opens the map. */
    private fun openMap(email: String): org.robolectric.android.controller.ActivityController<MapActivity> {
        // Set before the map opens so it starts past the get-started screens.
        KotlinNauticalPreferences(RuntimeEnvironment.getApplication()).getGetStartedVersionPref().set(2)
        return AppRun.openMapSignedIn(email)
    }

    private fun ref(path: String) = FirebaseDatabase.getInstance().getReference(path)

    /**
     * Same pattern as a single-value read: null until the listener has run, so callers poll it.
     */
    private fun read(path: String): Any? {
        var value: Any? = null
        ref(path).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) { value = snapshot.value }
            override fun onCancelled(error: DatabaseError) = Unit
        })
        return value
    }

    /**
     * All items go in one transaction, and copyToRealmOrUpdate replaces any row with the same
     * primary key; use closes the Realm afterwards.
     */
    private fun saveLocal(vararg items: RealmModel) =
        RealmProvider.getRealm().use { r -> r.executeTransaction { items.forEach { i -> it.copyToRealmOrUpdate(i) } } }

    /**
     * True once any row of the class has that uuid.
     */
    private fun <T : RealmModel> local(cls: Class<T>, uuid: String) =
        RealmProvider.getRealm().use { it.where(cls).equalTo("uuid", uuid).findFirst() != null }

    /**
     * 5000 m and 7,200,000 ms (2 h) feed A14's statistics: 5000 / 1852 = 2.70 nm shows as "2.7
     * nm", and the time starts with "2".
     */
    private fun track(id: String, name: String) = PlotterTraceRealm().apply {
        uuid = id; this.name = name; timestamp = 1_700_000_000_000; totalDistance = 5000.0; totalTime = 7_200_000; coords = ""
    }

    private fun place(id: String, name: String) = UserPOIRealm().apply {
        uuid = id; this.name = name; timestamp = 1_700_000_000_000; index = 0
        // 0.3° × 60 = 18.000' and 0.1° × 60 = 06.000', which gives the pin text checked in A18.
        location = LocationRealm().apply { latitude = 59.3; longitude = 18.1 }
    }

    private fun route(id: String, name: String) = NauticalRouteCache().apply { uuid = id; this.name = name; timestamp = 1_700_000_000_000 }

    /**
     * The nav host's primary navigation fragment stands for the screen currently shown.
     */
    private fun shown(map: MapActivity): Fragment? =
        (map.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** Map's menu button, then the menu's profile row. */
    private fun openProfile(map: MapActivity): ProfileFragment {
        map.findViewById<View>(R.id.main_menu_button).performClick()
        assertTrue("the side menu", AppRun.waitUntil { shown(map)?.view?.findViewById<View>(R.id.button_user_profile) != null })
        (shown(map)?.view?.findViewById<View>(R.id.button_user_profile) ?: error("menu not shown: ${shown(map)}")).performClick()
        assertTrue("the profile", AppRun.waitUntil { shown(map) is ProfileFragment })
        return shown(map) as ProfileFragment
    }

    private inline fun <reified T : Fragment> tab(profile: ProfileFragment, index: Int): T {
        profile.requireView().findViewById<TabLayout>(R.id.profile_tab_layout).getTabAt(index)!!.select()
        assertTrue("the tab's page", AppRun.waitUntil { profile.childFragmentManager.fragments.any { it is T && it.view != null } }) // the pager's smooth scroll need not settle here
        // The first fragment of type T in the profile's child manager.
        return profile.childFragmentManager.fragments.first { it is T } as T
    }

    /** The list row (under the tab's items list) that shows [text], once the list holds it. */
    private fun row(tab: Fragment, text: String): View {
        val list = tab.requireView().findViewById<RecyclerView>(R.id.profile_tab_items_list)
        var found: View? = null
        // The result is not asserted here: on a timeout found stays null and the error below names
        // the tab.
        AppRun.waitUntil {
            // Only the rows the RecyclerView has laid out as children are searched.
            found = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { hasText(it, text) }
            found != null
        }
        return found ?: error("no row '$text' in ${tab.javaClass.simpleName}")
    }

    /**
     * Depth-first search for a TextView whose whole text equals the given text.
     */
    private fun hasText(v: View, text: String): Boolean =
        (v is TextView && v.text.toString() == text) ||
            (v is android.view.ViewGroup && (0 until v.childCount).any { hasText(v.getChildAt(it), text) })

    /** A11: sign-in pulls the cloud's routes, tracks, boat and profile; the map's stop pushes a local place. */
    @Test fun signInAndMapStopSyncCloudData() {
        // Cloud data is written while signed in, then the user signs out so that the sign-in below
        // has to pull it.
        val uid = signUp("sync-a11@example.com")
        ref("users/$uid/routes/a11-route").setValue(route("a11-route", "Cloud route"))
        ref("users/$uid/plotters/a11-track").setValue(track("a11-track", "Cloud track"))
        ref("users/$uid/userData/draraRo").setValue(mapOf("name" to "Cloud Boat"))
        ref("users/$uid/userData/timestamp").setValue(2_000_000_000_000)
        ref("users/$uid/userData/profile").setValue(mapOf("givenName" to "Grace", "familyName" to "Hopper"))
        FirebaseAuth.getInstance().signOut()
        val prefs = KotlinNauticalPreferences(RuntimeEnvironment.getApplication())
        prefs.termsOfUseAcceptedAt = 1L
        prefs.privacyPolicyAcceptedAt = 1L
        AppRun.resetPlayServicesCaches()
        // The login screen starts from the splash intent, and idle runs its pending work after
        // setup.
        val login = AppRun.idle(Robolectric.buildActivity(com.core.nautical.activity.LoginActivity::class.java, AppRun.launchSplash()).setup())
        login.findViewById<View>(R.id.tvLoginWithEmail).performClick()
        assertTrue("the email sign-in form", AppRun.waitUntil { login.findViewById<View>(R.id.email_address_field) != null })
        login.findViewById<TextView>(R.id.email_address_field).text = "sync-a11@example.com"
        login.findViewById<TextView>(R.id.password_field).text = "secret123"
        login.findViewById<View>(R.id.button_log_in).performClick()
        // Unverified, the account is sent on to verify its email; the sign-in has pulled the cloud's data by then.
        assertTrue("the cloud's data on the device", AppRun.waitUntil { local(NauticalRouteCache::class.java, "a11-route") && local(PlotterTraceRealm::class.java, "a11-track") && prefs.familyNamePref.get() == "Hopper" })

        // The sign-in pulls the route and track into Realm and the boat and family names into
        // preferences.
        assertTrue(local(NauticalRouteCache::class.java, "a11-route"))
        assertTrue(local(PlotterTraceRealm::class.java, "a11-track"))
        assertEquals("Cloud Boat", prefs.boatNamePref.get())
        assertEquals("Hopper", prefs.familyNamePref.get())

        saveLocal(place("a11-place", "Local bay"), track("a11-local-track", "Local track"))
        // Pausing and stopping the map is what pushes the locally saved place and track to the
        // cloud.
        openMap("sync-a11@example.com").pause().stop()
        assertTrue("the local place and track pushed", AppRun.waitUntil { read("users/$uid/pois/a11-place") != null && read("users/$uid/plotters/a11-local-track") != null })
        assertEquals("Local bay", (read("users/$uid/pois/a11-place") as Map<*, *>)["name"])
        assertEquals("Local track", (read("users/$uid/plotters/a11-local-track") as Map<*, *>)["name"])
    }

    /** A14: the profile shows the name, statistics of the saved tracks and four tabs; Pro is off (unpaid); a verified email gets no verify banner. */
    @Test fun profileShowsHeaderStatsAndTabs() {
        val uid = signUp("profile-a14@example.com")
        FirebaseAuth.getInstance().currentUser!!.run { sendEmailVerification(); reload() } // the link in the mail followed
        ref("users/$uid/userData/profile").setValue(mapOf("givenName" to "Ada", "familyName" to "Lovelace"))
        ref("users/$uid/plotters/a14-track").setValue(track("a14-track", "Evening sail"))

        val profile = openProfile(openMap("profile-a14@example.com").get())
        val v = profile.requireView()
        val toolbar = v.findViewById<com.google.android.material.appbar.MaterialToolbar>(R.id.menu_header)
        // Both the title and the count are polled, since the profile fills them in after it opens.
        assertTrue("the profile's name and statistics", AppRun.waitUntil { toolbar.title == "Ada Lovelace" && v.findViewById<TextView>(R.id.profile_statistics_rides_value).text == "1" })

        assertEquals("Ada Lovelace", toolbar.title)
        assertEquals("1", v.findViewById<TextView>(R.id.profile_statistics_rides_value).text.toString())
        assertEquals("2.7 nm", v.findViewById<TextView>(R.id.profile_statistics_distance_value).text.toString())
        // 7,200,000 ms is 2 h, and only the leading digit is checked.
        assertTrue(v.findViewById<TextView>(R.id.profile_statistics_time_value).text.startsWith("2"))
        assertEquals(4, v.findViewById<TabLayout>(R.id.profile_tab_layout).tabCount)
        // An alpha of 0.5 is what the unpaid state leaves on the Pro pill.
        assertEquals(0.5f, v.findViewById<View>(R.id.btnProPill).alpha)
        assertTrue("no verify banner", !v.findViewById<View>(R.id.verify_email_overlay_banner).isShown)
    }

    /** A15: edit profile saves the names to the database and the picture to storage. */
    @Test fun editProfileSavesNamesAndPicture() {
        val uid = signUp("edit-a15@example.com")
        ref("users/$uid/userData/profile").setValue(mapOf("givenName" to "Ada", "familyName" to "Lovelace"))
        val map = openMap("edit-a15@example.com").get()
        val profile = openProfile(map)
        profile.requireView().findViewById<View>(R.id.profile_icon).performClick()
        assertTrue("the edit profile screen", AppRun.waitUntil { shown(map) is EditProfileFragment })
        val v = shown(map)!!.requireView()
        assertTrue("the stored names shown", AppRun.waitUntil { v.findViewById<TextView>(R.id.etFirstName).text.toString() == "Ada" && v.findViewById<TextView>(R.id.etLastName).text.toString() == "Lovelace" }) // else they overwrite the typed names
        v.findViewById<TextView>(R.id.etFirstName).text = "Ellen"
        v.findViewById<TextView>(R.id.etLastName).text = "MacArthur"
        v.findViewById<View>(R.id.tvEditPicture).performClick()
        // Answers the picker request that the edit-picture tap started.
        pickImage(map, "content://com.example.gallery/pictures/15")
        assertTrue("the save button enabled", AppRun.waitUntil { v.findViewById<View>(R.id.btnSave).isEnabled })
        v.findViewById<View>(R.id.btnSave).performClick()
        // The picture is stored as images/profile/0.jpg under the user's path.
        assertTrue("the profile stored", AppRun.waitUntil { read("users/$uid/userData/profile/familyName") == "MacArthur" && storageHas("users/$uid/images/profile/0.jpg") })

        assertEquals("Ellen", read("users/$uid/userData/profile/givenName"))
        assertEquals("MacArthur", read("users/$uid/userData/profile/familyName"))
        assertTrue(storageHas("users/$uid/images/profile/0.jpg"))
    }

    /** The gallery answers the app's image request with a picture at [uri]. */
    private fun pickImage(map: MapActivity, uri: String) {
        // An 8×8 PNG supplies real image bytes for the app to decode.
        val bytes = java.io.ByteArrayOutputStream().also {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        // The content resolver returns these bytes for the uri, so the app can open what the
        // "gallery" returns.
        shadowOf(map.contentResolver).registerInputStreamSupplier(android.net.Uri.parse(uri)) { java.io.ByteArrayInputStream(bytes) }
        // Takes the latest activity started for result and answers it with RESULT_OK and the uri
        // as data.
        val request = shadowOf(map).nextStartedActivityForResult
        shadowOf(map).receiveResult(request.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.parse(uri)))
    }

    /**
     * Checks the download-URL task's success at the moment of the call, so callers poll it.
     */
    private fun storageHas(path: String) =
        FirebaseStorage.getInstance().reference.child(path).downloadUrl.isSuccessful

    /** The boat tab's list, once its boat row is bound. */
    private fun boatList(map: MapActivity): RecyclerView {
        val list = tab<ProfileBoatTabFragment>(openProfile(map), 0).requireView().findViewById<RecyclerView>(R.id.profile_tab_items_list)
        // The share switch appearing shows the boat row is bound.
        assertTrue("the boat row", AppRun.waitUntil { list.findViewById<View>(R.id.toggle_share_boat_info) != null })
        return list
    }

    /**
     * Looks up a MaterialSwitch by id within the list.
     */
    private fun RecyclerView.switch(id: Int) = findViewById<com.google.android.material.materialswitch.MaterialSwitch>(id)

    /** A17: the boat tab uploads the boat photo and stores both sharing switches, which show them on reopening. */
    @Test fun boatTabStoresPhotoAndSharing() {
        val uid = signUp("boat-a17@example.com")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.FOREGROUND_SERVICE_LOCATION, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION, android.Manifest.permission.POST_NOTIFICATIONS)
        val controller = openMap("boat-a17@example.com")
        val map = controller.get()
        val list = boatList(map)
        list.switch(R.id.toggle_share_boat_info).performClick()
        // Location sharing can be switched only once boat info sharing is on.
        assertTrue("location sharing enabled", AppRun.waitUntil { list.switch(R.id.toggle_share_location).isEnabled })
        list.switch(R.id.toggle_share_location).performClick()
        // Built on the activity's context, it reads the same stored values the switches wrote.
        val prefs = KotlinNauticalPreferences(map)
        list.findViewById<View>(R.id.add_boat_image).performClick()
        pickImage(map, "content://com.example.gallery/pictures/17")
        assertTrue("the boat photo stored", AppRun.waitUntil { storageHas("users/$uid/images/boat/0.jpg") })

        assertTrue(prefs.shareBoatInfo.value)
        assertTrue(prefs.shareLocation.value)
        assertTrue(storageHas("users/$uid/images/boat/0.jpg"))
        // The first map is torn down completely, so the reopened tab's switches can only come from
        // stored values.
        controller.pause().stop().destroy()
        val reopened = boatList(openMap("boat-a17@example.com").get())
        assertTrue(reopened.switch(R.id.toggle_share_boat_info).isChecked)
        assertTrue(reopened.switch(R.id.toggle_share_location).isChecked)
    }

    /** A18: the four tabs show their icons; the routes, places and tracks tabs list the saved items (Pro bought); a place is shown on the map, a track opens its details. */
    @Test fun profileTabsListSavedItems() {
        val uid = signUp("tabs-a18@example.com")
        ref("users/$uid/routes/a18-route").setValue(route("a18-route", "Archipelago run"))
        ref("users/$uid/pois/a18-place").setValue(place("a18-place", "Quiet cove"))
        ref("users/$uid/plotters/a18-track").setValue(track("a18-track", "Morning sail"))
        val map = openMap("tabs-a18@example.com").get()
        AppRun.payPro()
        val profile = openProfile(map)
        val tabs = profile.requireView().findViewById<TabLayout>(R.id.profile_tab_layout)
        // Counts the tabs whose view holds a shown ImageView with a drawable; all four must.
        assertEquals(4, (0 until tabs.tabCount).count { shownIcon(tabs.getTabAt(it)!!.view) })

        assertNotNull(row(tab<ProfileRoutesTabFragment>(profile, 1), "Archipelago run"))
        row(tab<ProfileSavedPlacesTabFragment>(profile, 2), "Quiet cove").performClick()
        val position = { map.findViewById<TextView>(R.id.dropped_pin_position)?.takeIf { it.isShown }?.text?.toString() }
        // 59.3° N and 18.1° E formatted as degrees and decimal minutes.
        assertTrue("pin: ${position()}", AppRun.waitUntil { position() == "59°18.000' N, 18°06.000' E" })
        val centre = map.findViewById<com.mapbox.maps.MapView>(R.id.mapbox_map_view).mapboxMap.cameraState.center
        assertEquals(59.3, centre.latitude(), 1e-6)
        assertEquals(18.1, centre.longitude(), 1e-6)
        // The profile is reopened because the place's click left it for the map.
        row(tab<ProfilePlottersTabFragment>(openProfile(map), 3), "Morning sail").performClick()
        assertTrue("the track's screen", AppRun.waitUntil { shown(map) !is ProfileFragment })
        // Compared by simple name only.
        assertEquals("PlotterDetailFragment", shown(map)!!.javaClass.simpleName)
    }

    /**
     * Searches the view tree depth-first, as hasText does, for a shown ImageView with a drawable.
     */
    private fun shownIcon(v: View): Boolean = (v is android.widget.ImageView && v.isShown && v.drawable != null) ||
        (v is android.view.ViewGroup && (0 until v.childCount).any { shownIcon(v.getChildAt(it)) })
}
