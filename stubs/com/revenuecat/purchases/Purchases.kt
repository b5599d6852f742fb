// Stand-in for RevenueCat (com.revenuecat.purchases): billing that always answers unpaid. Offerings and packages
// come from the product list held here; customer info has no active entitlement; a purchase never completes;
// restore finds nothing. Only test code may set a CustomerInfo with active entitlements.
package com.revenuecat.purchases

import android.app.Activity
import android.content.Context
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import com.revenuecat.purchases.models.*

enum class CacheFetchPolicy { CACHE_ONLY, FETCH_CURRENT, NOT_STALE_CACHED_OR_CURRENT, CACHED_OR_FETCHED }

/**
 * This is the only code this stub raises, while RevenueCat defines many more.
 */
enum class PurchasesErrorCode(val description: String) {
    PurchaseNotAllowedError("The device or user is not allowed to make the purchase."),
}

class PurchasesError(val code: PurchasesErrorCode, val underlyingErrorMessage: String? = null) {
    val message: String get() = code.description
}

class EntitlementInfo(val identifier: String, val isActive: Boolean, val willRenew: Boolean, val productIdentifier: String)

class EntitlementInfos(val all: Map<String, EntitlementInfo>) {
    val active: Map<String, EntitlementInfo> get() = all.filterValues { it.isActive }
    operator fun get(s: String): EntitlementInfo? = all[s]
}

class CustomerInfo(val entitlements: EntitlementInfos, val activeSubscriptions: Set<String>, val originalAppUserId: String)

class Package(val identifier: String, val product: StoreProduct, val offering: String)

class Offering(val identifier: String, val serverDescription: String, val metadata: Map<String, Any>, val availablePackages: List<Package>)

class Offerings(val current: Offering?, val all: Map<String, Offering>) {
    fun getOffering(identifier: String): Offering? = all[identifier]
    operator fun get(identifier: String): Offering? = all[identifier]
}

class PurchasesConfiguration(val context: Context, val apiKey: String, val appUserID: String?) {
    class Builder(private val context: Context, private val apiKey: String) {
        private var appUserID: String? = null
        fun appUserID(appUserID: String?) = apply { this.appUserID = appUserID }
        fun build() = PurchasesConfiguration(context, apiKey, appUserID)
    }
}

class PurchaseParams(val activity: Activity, val packageToPurchase: Package) {
    class Builder(private val activity: Activity, private val packageToPurchase: Package) {
        fun build() = PurchaseParams(activity, packageToPurchase)
    }
}

class Purchases private constructor(val appUserID: String) {
    /** Unpaid; only test code may put another value here. */
    var customerInfo = CustomerInfo(EntitlementInfos(emptyMap()), emptySet(), appUserID)

    /**
     * This listener is never called here, even when test code sets customerInfo.
     */
    var updatedCustomerInfoListener: com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener? = null

    /**
     * The fetch policy is ignored, and the callback runs before this returns, where RevenueCat
     * answers asynchronously.
     */
    fun getCustomerInfo(fetchPolicy: CacheFetchPolicy, callback: ReceiveCustomerInfoCallback) = callback.onReceived(customerInfo)

    fun getOfferings(listener: ReceiveOfferingsCallback) = listener.onReceived(storeOfferings)

    fun restorePurchases(callback: ReceiveCustomerInfoCallback) = callback.onReceived(customerInfo)

    /**
     * No store sheet opens: every purchase fails at once with userCancelled false.
     */
    fun purchase(purchaseParams: PurchaseParams, callback: PurchaseCallback) =
        callback.onError(PurchasesError(PurchasesErrorCode.PurchaseNotAllowedError), false)

    companion object {
        private var instance: Purchases? = null

        @JvmStatic
        val isConfigured: Boolean get() = instance != null

        @JvmStatic
        val sharedInstance: Purchases
            get() = instance ?: throw UninitializedPropertyAccessException(
                "There is no singleton instance. Make sure you configure Purchases before trying to get the default instance."
            )

        @JvmStatic
        fun configure(configuration: PurchasesConfiguration): Purchases =
            Purchases(configuration.appUserID ?: "\$RCAnonymousID:" + java.util.UUID.randomUUID()).also { instance = it }

        /** The store's product list of this stand-in: one offering per entitlement, the Pro one current. */
        var storeOfferings: Offerings = listOf(
            Triple("default", "Pro", 499), Triple("MapsSE+NO", "MapsSE+NO", 299), Triple("MapsSE+FI", "MapsSE+FI", 299),
            Triple("MapsDK", "MapsDK", 199), Triple("hydrographica", "Hydrographica", 399), Triple("hamnguiden", "Hamnguiden", 249),
        ).map { (id, entitlement, kr) ->
            val price = Price("$kr,00 kr", kr * 1_000_000L, "SEK")
            val phases = listOf(PricingPhase(Period("P1W"), Price("Free", 0, "SEK")), PricingPhase(Period("P1Y"), price))
            val product = TestStoreProduct("${id.lowercase()}_yearly", entitlement, price, SubscriptionOptions(listOf(SubscriptionOption(phases))))
            Offering(id, entitlement, mapOf("entitlements" to listOf(entitlement)), listOf(Package("\$rc_annual", product, id)))
        }.associateBy { it.identifier }.let { Offerings(it["default"], it) }
    }
}

fun Purchases.purchaseWith(
    purchaseParams: PurchaseParams,
    onError: (error: PurchasesError, userCancelled: Boolean) -> Unit = { _, _ -> },
    onSuccess: (purchase: StoreTransaction?, customerInfo: CustomerInfo) -> Unit,
) = purchase(purchaseParams, object : PurchaseCallback {
    override fun onCompleted(storeTransaction: StoreTransaction, customerInfo: CustomerInfo) = onSuccess(storeTransaction, customerInfo)
    override fun onError(error: PurchasesError, userCancelled: Boolean) = onError(error, userCancelled)
})
