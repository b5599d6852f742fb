/*
 * Wraps the RevenueCat Purchases SDK so callers can refresh customer info and offerings, or
 * restore purchases once per user id, through flows that each emit a single Result and then close.
 * Results that arrive in SDK callbacks are stored in two StateFlows that observers read, and
 * activeEntitlementIds is derived from the latest customer info. When the SDK is not configured
 * yet, each operation configures it for the current user id instead of calling it, and reports
 * success with no new data. Configuring registers this repository as the SDK's customer info
 * listener, so later SDK pushes land in the same state.
 */
package com.core.nautical.revenuecat

import com.core.nautical.NauticalCoreApplication
import com.core.nautical.common.Result
import com.revenuecat.purchases.CacheFetchPolicy
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.channelFlow
import app.util.LogLevel
import app.util.log
import prefs.BasePreferences
import app.user.UserIdProvider

class RevCatRepository(
    private val provider: UserIdProvider,
    private val apiKey: String,
    val availableEntitlements: List<String>,
    private val mNauticalPreferences: BasePreferences
) : UpdatedCustomerInfoListener {

    /**
     * Null until customer info first arrives from a refresh, a restore or the SDK listener.
     */
    private val customerInfoState = MutableStateFlow<CustomerInfo?>(null)
    val customerInfoFlow = customerInfoState as StateFlow<CustomerInfo?>

    private val offeringsState = MutableStateFlow<Offerings?>(null)
    val offeringsFlow = offeringsState as StateFlow<Offerings?>

    /**
     * Recomputed on every read from the current value, giving an empty list before any customer
     * info arrives or when nothing is active.
     */
    val activeEntitlementIds: List<String> get() = customerInfoFlow.value?.entitlements?.active?.keys?.toList() ?: emptyList()

    /**
     * Each collection starts a new request. The callbacks send one Result and close the channel,
     * ending the flow.
     */
    fun refreshCustomerInfo(cachePolicy: CacheFetchPolicy) = channelFlow<Result<Unit>> {
        val tag = RevCatRepository::class.java.simpleName
        log(LogLevel.Debug, tag, "Refreshing current entitlements.")

        if (Purchases.isConfigured) {
            Purchases.sharedInstance.getCustomerInfo(
                fetchPolicy = cachePolicy,
                object : ReceiveCustomerInfoCallback {
                    override fun onError(error: PurchasesError) {
                        trySendBlocking(Result.failure(error.message, Throwable(error.message)))
                        close()
                    }

                    override fun onReceived(customerInfo: CustomerInfo) {
                        updateCustomerInfo(customerInfo)
                        trySendBlocking(Result.success(Unit))
                        close()
                    }
                }
            )
        } else {
            // Nothing is fetched on this path, so customerInfoState keeps its old value. If there
            // is no user id, configurePurchases does nothing, yet success is still emitted.
            configurePurchases()
            trySendBlocking(Result.success(Unit))
            close()
        }
        // Keeps the producer suspended until a callback closes the channel. Without it the block
        // would finish and close the channel before the asynchronous callback could send.
        awaitClose()
    }

    /**
     * Follows the same single-emission pattern as refreshCustomerInfo, but only this variant logs
     * the error.
     */
    fun refreshOfferings() = channelFlow<Result<Unit>> {
        val tag = RevCatRepository::class.java.simpleName
        log(LogLevel.Debug, tag, "Refreshing offerings.")

        if (Purchases.isConfigured) {
            Purchases.sharedInstance.getOfferings(
                object : ReceiveOfferingsCallback {
                    override fun onError(error: PurchasesError) {
                        log(LogLevel.Error, tag, "Error refreshing offerings: ${error.message}")
                        trySendBlocking(Result.failure(error.message, Throwable(error.message)))
                        close()
                    }

                    override fun onReceived(offerings: Offerings) {
                        updateOfferings(offerings)
                        trySendBlocking(Result.success(Unit))
                        close()
                    }
                }
            )
        } else {
            configurePurchases()
            trySendBlocking(Result.success(Unit))
            close()
        }
        awaitClose()
    }

    fun restorePurchasesIfNeeded() = channelFlow<Result<Unit>> {
        provider.getUserId()?.let { userId ->
            // Ids of users whose purchases were already restored once
            val restoredRevcatIds = mNauticalPreferences.getRestoredRevcatIds().toMutableList()

            // This id was already restored, so the flow reports success without calling the SDK.
            if (restoredRevcatIds.contains(userId)) {
                trySendBlocking(Result.success(Unit))
                close()
            } else {
                if (Purchases.isConfigured) {
                    Purchases.sharedInstance.restorePurchases(object : ReceiveCustomerInfoCallback {
                        override fun onError(error: PurchasesError) {
                            trySendBlocking(Result.failure(error.message, Throwable(error.message)))
                            close()
                        }

                        override fun onReceived(customerInfo: CustomerInfo) {
                            updateCustomerInfo(customerInfo)
                            // The id is recorded only after a successful restore, so a failed
                            // restore is tried again on the next call.
                            restoredRevcatIds.add(userId)
                            mNauticalPreferences.setRestoredRevcatIds(restoredRevcatIds.map { it.toString() }.toSet())
                            trySendBlocking(Result.success(Unit))
                            close()
                        }

                    })
                } else {
                    // The id is not recorded on this path, so a later call attempts the restore
                    // once the SDK is configured.
                    configurePurchases()
                    trySendBlocking(Result.success(Unit))
                    close()
                }
            }
        }
        awaitClose()
    }

    /**
     * Does nothing when the provider has no user id. Otherwise it configures the SDK with that id
     * as the app user id.
     */
    fun configurePurchases() {
        provider.getUserId()?.let { userId ->
            val config =
                PurchasesConfiguration.Builder(
                    NauticalCoreApplication.appContext,
                    apiKey
                )
                    .appUserID(userId)
                    .build()

            // Registering this repository routes SDK customer info updates to onReceived below.
            Purchases.configure(config).updatedCustomerInfoListener = this
        }
    }

    fun updateCustomerInfo(customerInfo: CustomerInfo) {
        customerInfoState.value = customerInfo
    }

    fun updateOfferings(offerings: Offerings) {
        offeringsState.value = offerings
    }

    /**
     * Called by the SDK after configuration. It has the same effect as updateCustomerInfo.
     */
    override fun onReceived(customerInfo: CustomerInfo) {
        customerInfoState.value = customerInfo
    }
}
