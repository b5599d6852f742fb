package com.core.nautical.overlay

import android.view.View
import android.view.ViewGroup
import com.core.nautical.R
import com.core.nautical.poi.model.LocationRealm
import com.core.nautical.poi.model.UserPOIRealm
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.core.nautical.widget.MapScaleView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.EntitlementInfos
import com.revenuecat.purchases.Purchases
import org.junit.After
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import stubserver.StubServer
import testsupport.AppRun

@RunWith(RobolectricTestRunner::class)
class OverlaysJobTest {
    private lateinit var server: StubServer
    @Before fun start() { server = AppRun.startServer() }
    @After fun stop() { server.stop(); FirebaseAuth.getInstance().signOut() }

    private fun find(v: View): MapView? = v as? MapView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    private fun sources(m: MapView) = m.mapboxMap.style?.sources.orEmpty()
    private fun count(m: MapView, id: String) = (sources(m)[id] as? GeoJsonSource)?.features?.size ?: 0

    /** M8: a saved place (database) and the harbours (server, Pro) become style sources and layers with their features. */
    @Test fun overlaysDrawnFromData() {
        KotlinNauticalPreferences(RuntimeEnvironment.getApplication()).setSavedPlaces(true)
        val map = AppRun.openMapSignedIn("overlays@example.com").get()
        map.onBackPressedDispatcher.onBackPressed()
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        val poi = UserPOIRealm().apply { uuid = "p1"; name = "Reef"; timestamp = 1L
            location = LocationRealm().apply { latitude = 57.9; longitude = 11.6 } }
        FirebaseDatabase.getInstance().getReference("users/$uid/pois/p1").setValue(poi)
        val paid = CustomerInfo(EntitlementInfos(mapOf("Pro" to EntitlementInfo("Pro", true, true, "default_yearly"))), setOf("default_yearly"), "overlays")
        Purchases.sharedInstance.customerInfo = paid
        Purchases.sharedInstance.updatedCustomerInfoListener?.onReceived(paid)
        val mapView = find(map.window.decorView)!!
        mapView.mapboxMap.setCamera(CameraOptions(center = Point.fromLngLat(11.6, 57.9), zoom = 9.0))
        val drawn = AppRun.waitUntil { count(mapView, "saved_place_source_id") == 1 && count(mapView, "HARBORS_SOURCE_ID") > 0 }
        val style = mapView.mapboxMap.style!!
        assertTrue("sources ${style.sources.keys}", drawn)
        assertTrue(style.styleLayerExists("saved_place_symbol_layer") && style.styleLayerExists("harbor_symbol_layer"))
    }

    /** M8: the scale bar's label follows the camera's zoom. */
    @Test fun scaleBarFollowsZoom() {
        val map = AppRun.openMapSignedIn("scalebar@example.com").get()
        map.onBackPressedDispatcher.onBackPressed()
        val mapView = find(map.window.decorView)!!
        val bar = map.findViewById<MapScaleView>(R.id.map_scale_view)
        val label = MapScaleView::class.java.getDeclaredField("label").apply { isAccessible = true }
        mapView.mapboxMap.setCamera(CameraOptions(center = Point.fromLngLat(18.1, 59.3), zoom = 8.0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val far = label.get(bar) as String
        mapView.mapboxMap.setCamera(CameraOptions(zoom = 14.0))
        assertTrue("label $far", AppRun.waitUntil { (label.get(bar) as String).let { it.isNotEmpty() && it != far } } && far.isNotEmpty())
    }
}
