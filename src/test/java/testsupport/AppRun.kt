package testsupport

import android.app.Activity
import android.os.Looper
import com.core.nautical.activity.MapActivity
import com.core.nautical.activity.SplashActivity
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.google.firebase.auth.FirebaseAuth
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.EntitlementInfos
import com.revenuecat.purchases.Purchases
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Test helper: runs the app from its launcher the way a user does and waits on the main looper. */
object AppRun {
    /**
     * Idles the main looper (and lets background threads work) until [done] holds: at most 30 s of looper time,
     * then, on a loaded machine whose background threads are slow, the due messages only until [seconds] have passed.
     * A wait that may well fail (another screen may stand where the awaited one would) takes fewer [seconds].
     */
    fun waitUntil(seconds: Long = 15, done: () -> Boolean): Boolean {
        val end = System.nanoTime() + seconds * 1_000_000_000L
        for (i in 0 until 300) {
            if (done()) return true
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        while (System.nanoTime() < end) {
            if (done()) return true
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return done()
    }

    /** Launches SplashActivity and returns the intent of the screen that it routes to. */
    fun launchSplash(): android.content.Intent? {
        // A device creates the manifest's providers before the app starts; Robolectric only on first use.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: android.content.Intent? = null
        // The splash routes by explicit intents; a stray one (a share chooser of a screen from an earlier test) is passed over.
        waitUntil { next = shadowOf(splash).nextStartedActivity; next != null && next!!.component != null }
        return next
    }

    /**
     * Play services keep the first test's package manager and manifest values in static fields;
     * Robolectric gives each test a new application, so these are cleared before a screen starts.
     */
    fun resetPlayServicesCaches() {
        val wrappers = Class.forName("com.google.android.gms.common.wrappers.Wrappers")
        val instance = wrappers.getDeclaredField("zza").apply { isAccessible = true }.get(null)
        wrappers.getDeclaredField("zzb").apply { isAccessible = true }.set(instance, null)
        Class.forName("com.google.android.gms.common.internal.zzah").getDeclaredField("zzb")
            .apply { isAccessible = true }.setBoolean(null, false)
    }

    /** Consent given, an account signed in, the splash routed: the map opens with the routed intent. */
    fun openMapSignedIn(email: String = "skipper@example.com"): ActivityController<MapActivity> {
        resetPlayServicesCaches()
        val prefs = KotlinNauticalPreferences(RuntimeEnvironment.getApplication())
        prefs.termsOfUseAcceptedAt = 1L
        prefs.privacyPolicyAcceptedAt = 1L
        val auth = FirebaseAuth.getInstance()
        if (auth.currentUser == null && !auth.createUserWithEmailAndPassword(email, "secret123").isSuccessful)
            auth.signInWithEmailAndPassword(email, "secret123")
        val routed = launchSplash()
        check(routed?.component?.className == MapActivity::class.java.name) { "splash routed to $routed" }
        val map = Robolectric.buildActivity(MapActivity::class.java, routed).setup()
        idle(map)
        return map
    }

    /** Test code alone sets the billing stand-in to paid: the Pro entitlement (and [more]) active, as after a purchase. */
    fun payPro(vararg more: String) {
        val paid = CustomerInfo(EntitlementInfos((listOf("Pro") + more).associateWith { EntitlementInfo(it, true, true, "default_yearly") }), setOf("default_yearly"), "test")
        Purchases.sharedInstance.customerInfo = paid
        Purchases.sharedInstance.updatedCustomerInfoListener?.onReceived(paid)
    }

    /** The billing stand-in's own unpaid answer again, for the tests that follow. */
    fun unpay() {
        if (Purchases.isConfigured) Purchases.sharedInstance.customerInfo = CustomerInfo(EntitlementInfos(emptyMap()), emptySet(), "")
    }

    /** Starts the local stand-in server on the port that the base-URL strings name. */
    fun startServer(): stubserver.StubServer = stubserver.StubServer().start(8089)

    fun <T : Activity> idle(controller: ActivityController<T>): T {
        shadowOf(Looper.getMainLooper()).idle()
        return controller.get()
    }
}
