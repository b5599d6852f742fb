/*
 * Checks the subscription list and the paywall of a signed-in MapActivity against the local
 * StubServer and the RevenueCat Purchases SDK. Each test starts a server before it runs;
 * afterwards the server is stopped, Firebase is signed out and AppRun.unpay runs. Screens are
 * reached by clicks through the side menu, map settings and "more charts", and press waits for a
 * new primary fragment after each click. Rows are read by binding every adapter item into a fresh
 * view holder instead of relying on layout, so texts of rows outside the visible area are read
 * too.
 */
package com.core.nautical.entitlement

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.core.nautical.activity.MapActivity
import com.core.nautical.entitlement.view.EntitlementDetailFragment
import com.google.firebase.auth.FirebaseAuth
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.EntitlementInfos
import com.revenuecat.purchases.Purchases
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import res.R
import stubserver.StubServer
import testsupport.AppRun

@RunWith(RobolectricTestRunner::class)
class SubscriptionJobsTest {
    private lateinit var server: StubServer
    @Before fun start() { server = AppRun.startServer() }
    @After fun stop() {
        // Signing out means no signed-in user carries into the next test.
        server.stop(); FirebaseAuth.getInstance().signOut()
        AppRun.unpay()
    }

    /**
     * Returns null until the top fragment has a view, so callers wait for a screen that is ready
     * to be clicked.
     */
    private fun shown(map: MapActivity): Fragment? =
        (map.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment?.takeIf { it.view != null }

    /** Presses [id] on the screen shown and waits until another screen is shown. */
    private fun press(map: MapActivity, id: Int): Fragment? {
        // `before` is compared by identity, so a new instance of the same screen class also counts
        // as another screen.
        val before = shown(map)
        before!!.requireView().findViewById<View>(id).performClick()
        assertTrue("another screen shown", AppRun.waitUntil { shown(map).let { it != null && it !== before } })
        return shown(map)
    }

    /** Side menu, map settings, "more charts": the subscription list. */
    private fun openSubscriptions(map: MapActivity): Fragment {
        map.findViewById<View>(R.id.main_menu_button).performClick()
        // Up to four tries: wait up to 6 s for the menu, and if another screen covers it, press
        // back and try again. After four misses the code continues, and press then fails on the
        // missing button.
        for (i in 1..4) {
            if (AppRun.waitUntil(seconds = 6) { shown(map)?.javaClass?.simpleName == "MenuFragment" }) break
            map.onBackPressedDispatcher.onBackPressed()
        }
        press(map, R.id.button_map_settings)
        return press(map, R.id.map_type_more_charts)!!
    }

    /** Every row of [list] as its adapter binds it (the placeholder layouts give rows the list's full height). */
    @Suppress("UNCHECKED_CAST")
    private fun rows(list: RecyclerView) = (list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).let { a ->
        (0 until a.itemCount).map { i -> a.createViewHolder(list, a.getItemViewType(i)).also { a.bindViewHolder(it, i) }.itemView }
    }
    /**
     * Only rows that contain a view with [id] add a text, so rows of other layouts are skipped.
     */
    private fun rows(list: RecyclerView, id: Int) = rows(list).mapNotNull { it.findViewById<TextView>(id)?.text?.toString() }
    /**
     * Collects the text of every TextView under v, depth first in child order, including
     * subclasses such as buttons. Other leaf views add nothing.
     */
    private fun texts(v: View): List<String> = if (v is TextView) listOf(v.text.toString())
        else if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList()
    /**
     * Returns the first row holding a view with [id] and throws NoSuchElementException if none
     * does.
     */
    private fun row(list: RecyclerView, id: Int) = rows(list).firstNotNullOf { it.findViewById<View>(id) }

    @Test fun unpaidListPaywallPurchaseAndRestore() {
        val map = AppRun.openMapSignedIn("subs-a19@example.com").get()
        val list = openSubscriptions(map)
        val notOwned = list.requireView().findViewById<RecyclerView>(R.id.map_products_list)
        assertTrue("the subscription rows", AppRun.waitUntil { rows(notOwned, R.id.subscription_title_label).isNotEmpty() })
        // An unpaid account sees six subscription rows and a hidden purchased section.
        assertEquals(6, rows(notOwned, R.id.subscription_title_label).size)
        assertEquals(View.GONE, list.requireView().findViewById<View>(R.id.purchased_products).visibility)
        // buy Pro: the stand-in refuses, nothing becomes owned
        row(notOwned, R.id.button_start_trial).performClick()
        // The predicate is never true, so this only gives the purchase flow 6 s to run; the false
        // result is ignored.
        AppRun.waitUntil(seconds = 6) { false }
        assertEquals(View.GONE, list.requireView().findViewById<View>(R.id.purchased_products).visibility)
        // restore: completes, finds nothing
        row(notOwned, R.id.button_restore).performClick()
        assertTrue("the restore dialog", AppRun.waitUntil { ShadowAlertDialog.getLatestAlertDialog() != null })
        // The restore dialog reports success even though nothing becomes owned.
        assertEquals("Purchases restored", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        assertEquals(View.GONE, list.requireView().findViewById<View>(R.id.purchased_products).visibility)
        // read more: the paywall with its rows
        val paywall = run { row(notOwned, R.id.button_read_more).performClick(); assertTrue("the paywall", AppRun.waitUntil { shown(map) !== list }); shown(map)!! }
        val details = paywall.requireView().findViewById<RecyclerView>(R.id.details_list)
        assertTrue("the paywall's rows", AppRun.waitUntil { (details.adapter?.itemCount ?: 0) > 0 })
        assertTrue(paywall is EntitlementDetailFragment && details.adapter!!.itemCount > 0)
        // Flattens every TextView text of all bound paywall rows into one list.
        val shown = rows(details).flatMap { texts(it) }
        // The price text is matched as a whole string, decimal comma included.
        assertTrue(shown.toString(), "Free for 7 days, then 499,00 kr per year" in shown) // the price after the trial days
        paywall.requireView().findViewById<View>(R.id.button_subscribe).performClick()
        AppRun.waitUntil(seconds = 6) { false }
        // After the subscribe attempt the same paywall instance is still on top, and the Pro
        // entitlement is not active.
        assertTrue(shown(map) === paywall && !(paywall as EntitlementDetailFragment).revCatUseCase.isEntitlementActive("Pro"))
    }

    @Test fun paidStandInUnlocksPro() {
        val map = AppRun.openMapSignedIn("subs-paid@example.com").get()
        // Purchases.sharedInstance can be used only once the SDK is configured, so the test waits
        // for the app to configure it.
        assertTrue("billing configured", AppRun.waitUntil { Purchases.isConfigured })
        // Sets the SDK's customer info to one holding a Pro entitlement on the default_yearly
        // product before the list opens, so the list is built from it.
        Purchases.sharedInstance.customerInfo = CustomerInfo(
            EntitlementInfos(mapOf("Pro" to EntitlementInfo("Pro", true, true, "default_yearly"))), setOf("default_yearly"), "")
        val list = openSubscriptions(map)
        val owned = list.requireView().findViewById<RecyclerView>(R.id.map_purchased_products_list)
        // Waits until at least one owned row has a status text.
        assertTrue("the owned rows", AppRun.waitUntil { rows(owned, R.id.subscription_status).isNotEmpty() })
        assertEquals(listOf("Pro"), rows(owned, R.id.subscription_title_label))
        assertEquals(listOf("Pro subscribed"), rows(owned, R.id.subscription_status))
        // an owner gets the "manage" row, which opens the store's subscriptions page
        val notOwned = list.requireView().findViewById<RecyclerView>(R.id.map_products_list)
        // Waits for any row that contains the store link view.
        assertTrue("the store link", AppRun.waitUntil { rows(notOwned).any { it.findViewById<View>(R.id.play_store_link) != null } })
        // Empties the queue of recorded started activities, so the next one read is the one
        // started by this click.
        while (shadowOf(map).nextStartedActivity != null) Unit
        row(notOwned, R.id.play_store_link).performClick()
        val store = shadowOf(map).nextStartedActivity
        // Action and data are compared as one pair, so a missing intent fails with both values
        // null.
        assertEquals(Intent.ACTION_VIEW to "https://play.google.com/store/account/subscriptions", store?.action to store?.dataString)
    }
}
