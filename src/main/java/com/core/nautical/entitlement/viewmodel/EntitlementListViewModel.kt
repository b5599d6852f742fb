/*
 * Loads every entitlement id the use case reports and maps each one to an item built from the
 * first package of its matching offering. The result is split into owned and not-owned lists
 * published as LiveData. Construction starts one-shot restore and fetch calls alongside the first
 * loadData(), with no ordering between them.
 */
package com.core.nautical.entitlement.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.core.nautical.entitlement.model.EntitlementListItem
import com.core.nautical.entitlement.model.findOffering
import com.core.nautical.entitlement.model.parseEntitlementType
import com.core.nautical.entitlement.model.toEntitlementItem
import com.core.nautical.revenuecat.RevCatUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class EntitlementListViewModel(
    private var revCatUseCase: RevCatUseCase,
) : ViewModel() {

    private val _notOwned = MutableLiveData<List<EntitlementListItem>>()
    val notOwned: LiveData<List<EntitlementListItem>> get() = _notOwned

    private val _owned = MutableLiveData<List<EntitlementListItem>>()
    val owned: LiveData<List<EntitlementListItem>> get() = _owned

    init {
        viewModelScope.launch {
            revCatUseCase.restorePurchasesFlow().first()
        }
        viewModelScope.launch {
            revCatUseCase.fetchCurrentResultFlow().first()
        }
        // Does not wait for the restore or fetch launched above to finish before reading
        // offerings.
        loadData()
    }

    fun loadData() {
        viewModelScope.launch {
            val offerings = revCatUseCase.getOfferingsFlow().first()
            // Ids whose type has no offering, or whose offering has no packages, yield null and
            // are dropped by mapNotNull.
            val activeIds = revCatUseCase.getAvailableEntitlementIds()
            val allEntitlements = activeIds.mapNotNull { id ->
                val type = id.parseEntitlementType()
                val offering = type.findOffering(offerings)
                val item = offering?.availablePackages?.firstOrNull()?.let { pkg ->
                    pkg.toEntitlementItem(
                        isBought = revCatUseCase.isEntitlementActive(type.name),
                        willRenew = revCatUseCase.isEntitlementWillRenew(type.name),
                        entitlementType = type,
                    )
                }
                if (item != null) item else null
            }
            // Both filters split the same list on isBought, so each item appears in exactly one of
            // the two lists.
            _notOwned.postValue(allEntitlements.filter { !it.isBought })
            _owned.postValue(allEntitlements.filter { it.isBought })
        }
    }
}
