/*
 * Turns a RevCatRepository's customer-info and offerings state into entitlement answers in several
 * shapes: Booleans read from the current value, Kotlin Flows, LiveData, and RxJava Completables or
 * Singles. Most entitlement checks look the id up in the customer info's entitlement map, convert
 * the entry with toEntitlementModel, and fall back to false when any step yields null. Refresh
 * methods return the repository's Flows of Result, and the Rx variants adapt those Flows through
 * asFlowable. The one-line members at the end forward to the methods above them.
 */
package com.core.nautical.revenuecat

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.core.nautical.common.Result
import com.core.nautical.entitlement.model.EntitlementType
import com.revenuecat.purchases.CacheFetchPolicy
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offerings
import entitlement.EntitlementStatus
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlowable
import app.entitlement.toEntitlementModel
import com.core.nautical.entitlement.model.findOffering

class RevCatUseCase(private val repository: RevCatRepository) {
    // Core entitlement status methods
    fun isEntitlementActive(entitlementId: String): Boolean {
        // Reads only the current snapshot, so this is false before customer info has loaded, when
        // the id is absent, or when the converted model is null.
        return repository.customerInfoFlow.value?.entitlements
            ?.get(entitlementId)
            ?.toEntitlementModel()
            ?.isActive() ?: false
    }

    fun isEntitlementActiveFlow(entitlementId: String): Flow<Boolean> {
        // Null customer info is mapped to false rather than skipped, so collectors get a value on
        // every emission.
        return repository.customerInfoFlow.map { customerInfo ->
            customerInfo?.entitlements
                ?.get(entitlementId)
                ?.toEntitlementModel()
                ?.isActive() ?: false
        }
    }

    fun isEntitlementActiveLivedata(entitlementId: String): LiveData<Boolean> {
        return repository.customerInfoFlow.map { customerInfo ->
            customerInfo?.entitlements
                ?.get(entitlementId)
                ?.toEntitlementModel()
                ?.isActive() ?: false
        }.asLiveData()
    }

    fun hasEntitlement(entitlementType: EntitlementType): Boolean {
        // Matches the enum constant's name against the active ids, so an id must equal the name
        // exactly, case included.
        return repository.activeEntitlementIds
            .contains(entitlementType.name)
    }

    // Entitlement data access
    fun getActiveEntitlementIds(): List<String> {
        return repository.activeEntitlementIds
    }

    fun allSkippoEntitlements(): Flow<List<EntitlementStatus?>> {
        // Null customer info emits an empty list, and null converted models stay in the list as
        // nulls.
        return repository.customerInfoFlow.map { customerInfo ->
            customerInfo?.entitlements?.all?.map { it.value.toEntitlementModel() }
                ?: emptyList()
        }
    }

    // Customer and offerings data
    fun getCustomerInfo(): CustomerInfo? {
        return repository.customerInfoFlow.value
    }

    fun getCustomerInfoFlow(): Flow<CustomerInfo> {
        // Null values are dropped, so collectors receive nothing until customer info exists.
        return repository.customerInfoFlow.filterNotNull()
    }

    fun getOfferings(): Offerings? {
        return repository.offeringsFlow.value
    }

    fun getOfferingsFlow(): Flow<Offerings> {
        return repository.offeringsFlow.filterNotNull()
    }

    // Purchase management
    fun getCachedOrFetchedResultFlow(): Flow<Result<Unit>> {
        return repository.refreshCustomerInfo(CacheFetchPolicy.CACHED_OR_FETCHED)
    }

    fun cachedOrFetchedCompletable(): Completable =
        getCachedOrFetchedResultFlow().asFlowable().ignoreElements()

    fun getFetchCurrentResultFlow(): Flow<Result<Unit>> {
        return repository.refreshCustomerInfo(CacheFetchPolicy.FETCH_CURRENT)
    }

    fun fetchCurrentSingle(): Single<Result<Unit>> =
        getFetchCurrentResultFlow().asFlowable().firstOrError()

    fun restorePurchasesFlow(): Flow<Result<Unit>> {
        return repository.refreshOfferings()
    }

    fun restorePurchasesCompletable(): Completable =
        restorePurchasesFlow().asFlowable().ignoreElements()

    fun syncPurchasesCompletable(): Completable =
        repository.restorePurchasesIfNeeded().asFlowable().ignoreElements()

    fun clearCache() {
        repository.configurePurchases()
    }

    fun updateCustomerInfo(customerInfo: CustomerInfo) {
        repository.updateCustomerInfo(customerInfo)
    }

    fun isEntitlementWillRenew(entitlementId: String): Boolean {
        return repository.customerInfoFlow.value?.entitlements
            ?.get(entitlementId)
            ?.toEntitlementModel()
            ?.willRenew() ?: false
    }

    fun getAvailableEntitlementIds() = repository.availableEntitlements
    fun hasEntitlement(entitlementId: String) = getActiveEntitlementIds().contains(entitlementId)
    fun hasActiveEntitlement(entitlementId: String) = isEntitlementActive(entitlementId)
    /**
     * True only when offerings are loaded and findOffering returns a non-null match for the type.
     */
    fun isProductAvailable(type: EntitlementType) = getOfferings()?.let { type.findOffering(it) } != null
    fun fetchCurrentResultFlow() = getFetchCurrentResultFlow()
    fun getEntitlementSyncFlow() = getFetchCurrentResultFlow()
    /**
     * The JvmName is needed because the default getter name getOfferingsFlow would clash with the
     * function of the same name on the JVM.
     */
    @get:JvmName("offeringsFlow") val offeringsFlow get() = getOfferingsFlow()
    /**
     * Removes the null models that allSkippoEntitlements keeps.
     */
    fun getAllEntitlementsFlow() = allSkippoEntitlements().map { it.filterNotNull() }
    fun observeEntitlement(entitlementId: String) = isEntitlementActiveLivedata(entitlementId)
    fun fetchCustomerInfo() = cachedOrFetchedCompletable()
    fun fetchOfferings() = restorePurchasesCompletable()
    fun customerInfoUpdates() = getFetchCurrentResultFlow().asFlowable()
}
