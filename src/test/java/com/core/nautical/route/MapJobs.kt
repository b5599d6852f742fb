/*
 * Base class for Robolectric job tests that drive the app through its UI. Each test starts a stub
 * server and opens the map activity signed in. It then taps views, long-taps the map, feeds GPS
 * fixes and reads the user's database subtree as text. Screen changes are seen through the nav
 * host's primary fragment, and waits go through AppRun.waitUntil, so a helper returns only once
 * the awaited state appears or its assertion fails. The map field is set by open, so helpers that
 * touch map need open first; prefs and position work before it.
 */
package com.core.nautical.route

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.core.nautical.R
import com.core.nautical.activity.MapActivity
import com.core.nautical.fragment.nav.MenuFragment
import com.core.nautical.map.fragment.MapboxMapFragment
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.gestures.gestures
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import testsupport.AppRun

/** Test helpers shared by the route, track and GPX job tests: the map from the start, taps, the user's database. */
abstract class MapJobs {
    private lateinit var server: StubServer
    lateinit var map: MapActivity
    /**
     * A new preferences object is built from the application on each access, so it can be used
     * before any activity exists.
     */
    val prefs get() = KotlinNauticalPreferences(RuntimeEnvironment.getApplication())
    @Before fun start() { server = AppRun.startServer() }
    /**
     * Signs out after each test so no user carries over in FirebaseAuth to the next test.
     */
    @After fun stop() { server.stop(); FirebaseAuth.getInstance().signOut() }

    /** The map for a user who went through the get-started screens earlier. */
    fun open(email: String) {
        // Written before openMapSignedIn so the value is stored when the activity starts.
        prefs.getGetStartedVersionPref().set(2)
        map = AppRun.openMapSignedIn(email).get()
    }


    /**
     * The nav host's primary navigation fragment is the screen now shown; it may be null.
     */
    fun shown(): Fragment? = (map.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment

    /**
     * Waits until the shown fragment is a T whose view exists, then casts. On timeout the
     * assertion fails with the class name, so the cast is reached only on success.
     */
    inline fun <reified T : Fragment> await(): T { assertTrue("${T::class.java.simpleName} shown", AppRun.waitUntil { shown() is T && shown()?.view != null }); return shown() as T }

    fun tap(root: View, id: Int) = root.findViewById<View>(id).performClick()

    /** Lays [list] out at 1000x2000 px from row [i]: the rows fill the list here, so one shows at a time. */
    fun showRow(list: androidx.recyclerview.widget.RecyclerView, i: Int) {
        // 1 shl 30 is View.MeasureSpec.EXACTLY, so the list is measured at exactly 1000 by 2000 px
        // and laid out at that size, binding the row it was scrolled to.
        list.scrollToPosition(i); list.measure(1000 or (1 shl 30), 2000 or (1 shl 30)); list.layout(0, 0, 1000, 2000)
    }

    /**
     * Point.fromLngLat takes longitude first, so the arguments are swapped from this method's lat,
     * lon order.
     */
    fun longTap(lat: Double, lon: Double) =
        (map.supportFragmentManager.findFragmentById(R.id.mapbox_fragment_container) as MapboxMapFragment)
            .binding.mapboxMapView.gestures.longClick(Point.fromLngLat(lon, lat))

    /** The signed-in user's database subtree [table] as a string. */
    fun tree(table: String): String {
        var s = ""
        FirebaseDatabase.getInstance().getReference("users/${FirebaseAuth.getInstance().currentUser!!.uid}/$table")
            .addListenerForSingleValueEvent(object : ValueEventListener {
                // "null" is stored when the subtree has no value, so callers can search the string
                // with regexes such as "uuid=" or "latitude".
                override fun onDataChange(d: DataSnapshot) { s = d.value?.toString() ?: "null" }
                override fun onCancelled(e: DatabaseError) {}
            })
        return s
    }

    /**
     * Starts at the wall-clock time when the test instance is built; JUnit builds one instance per
     * test, so each test's fix times start there and only grow.
     */
    private var fixTime = System.currentTimeMillis()

    /** A GPS fix given to the location stand-in (Robolectric's LocationManager), [seconds] after the previous one. */
    fun position(lat: Double, lon: Double, seconds: Int = 10, speed: Float = 4f) {
        val app = RuntimeEnvironment.getApplication()
        // Grants location and notification permissions on every call, so position works before or
        // after the map opens.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.FOREGROUND_SERVICE_LOCATION, android.Manifest.permission.POST_NOTIFICATIONS)
        val lm = shadowOf(app.getSystemService(android.location.LocationManager::class.java))
        lm.setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true)
        // Each fix is stamped seconds after the last one: with seconds = 600 its time jumps ten
        // minutes, while the looper advances only 1.1 s.
        fixTime += seconds * 1000L
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100)) // the fused stand-in's 1 s minimum interval
        lm.simulateLocation(android.location.Location(android.location.LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lon; accuracy = 5f; time = fixTime; this.speed = speed
            elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos()
        })
        // Sleeps briefly, then runs everything queued on the main looper, so tasks queued by the
        // fix run before position returns.
        Thread.sleep(50); shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /**
     * Depth-first: collects the text of every TextView under v, in child order, including buttons
     * and edit fields; other leaf views add nothing.
     */
    fun texts(v: View): List<String> = when (v) {
        is android.widget.TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Lists each fragment followed by all its child fragments, recursively, so nested fragments
     * such as a profile tab are found too.
     */
    fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /**
     * Returns the first T in that parent-before-child order, or null.
     */
    inline fun <reified T : Fragment> find(): T? = all(map.supportFragmentManager).firstNotNullOfOrNull { it as? T }

    /** Presses a toolbar's back arrow. */
    fun back(root: View, toolbarId: Int = R.id.menu_header) = root.findViewById<androidx.appcompat.widget.Toolbar>(toolbarId)
        .let { androidx.appcompat.widget.Toolbar::class.java.getDeclaredField("mNavButtonView").apply { isAccessible = true }.get(it) as View }
        .performClick()

    /**
     * Taps the main menu button in the activity's window and waits for MenuFragment.
     */
    fun menu(): MenuFragment { tap(map.window.decorView, R.id.main_menu_button); return await() }

    /** The menu's "create route", then two taps on the map. */
    fun newRoute(a: Pair<Double, Double>, b: Pair<Double, Double>): EditRouteFragment {
        tap(menu().requireView(), R.id.create_route_button)
        // The editor is awaited first, so both long taps go to an open route editor.
        val edit = await<EditRouteFragment>()
        longTap(a.first, a.second); longTap(b.first, b.second)
        return edit
    }

    /** Profile, then its tab [index]; waits until the tab shows [text]. */
    inline fun <reified T : Fragment> profileTabShows(index: Int, text: String): Boolean {
        tap(menu().requireView(), R.id.button_user_profile)
        val profile = await<com.core.nautical.profile.ProfileFragment>()
        profile.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.profile_tab_layout).getTabAt(index)!!.select()
        // Returns the wait's result instead of asserting, so the caller supplies the assertion.
        return AppRun.waitUntil { find<T>()?.view?.let { v -> texts(v).any { text in it } } == true }
    }
}
