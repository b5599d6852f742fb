/*
 * Drives an entitlement detail screen. On creation it starts one-shot restore and fetch calls on
 * the use case. reload() looks up the offering for the fixed entitlementType, turns its first
 * package into an item, and publishes both the rows from the subclass's detailsForProduct and a
 * subtitle. featureItem must be set before reload() for the subclass to receive it. Clicks become
 * navigation events carrying the entitlement type.
 */
package com.core.nautical.entitlement.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.entitlement.detail.EntitlementDetailResources
import com.core.nautical.entitlement.model.EntitlementFeatureItemType
import com.core.nautical.entitlement.model.EntitlementListItem
import com.core.nautical.entitlement.model.EntitlementType
import com.core.nautical.entitlement.model.findOffering
import com.core.nautical.entitlement.model.toEntitlementItem
import com.core.nautical.entitlement.view.EntitlementDetailFragment
import com.core.nautical.revenuecat.RevCatUseCase
import com.core.nautical.utils.SingleLiveEvent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.threeten.bp.Period
import com.core.nautical.entitlement.entitlementdetail.viewmodel.EntitlementDetailItem
import java.util.Locale

abstract class EntitlementDetailViewModel(
    private val revCatUseCase: RevCatUseCase,
    private val entitlementType: EntitlementType,
    private val resources: EntitlementDetailResources,
) : ViewModel() {

    /**
     * Read only inside reload(), so a change made later shows up only after the next reload.
     */
    var featureItem: EntitlementFeatureItemType? = null

    private val _detailItems = MutableLiveData<List<EntitlementDetailItem>>()
    open val detailItems: LiveData<List<EntitlementDetailItem>> get() = _detailItems

    private val _navigationEvents = SingleLiveEvent<EntitlementDetailFragment.ViewEvent>()
    open val navigationEvents: LiveData<EntitlementDetailFragment.ViewEvent> get() = _navigationEvents

    private val subtitleSource: MutableLiveData<String>
    val subtitle: LiveData<String>

    init {
        // Each launch awaits just the first emission of its flow and discards it; neither is
        // ordered against the other or against reload().
        viewModelScope.launch {
            revCatUseCase.restorePurchasesFlow().first()
        }
        viewModelScope.launch {
            revCatUseCase.fetchCurrentResultFlow().first()
        }
        // Starts as buyText and keeps it until reload() finds an item.
        subtitleSource = MutableLiveData(resources.buyText)
        subtitle = subtitleSource
    }

    fun onBuyClick() {
        _navigationEvents.postValue(EntitlementDetailFragment.ViewEvent.BuyEvent(entitlementType))
    }

    /**
     * Posts a CloseEvent rather than a trial-specific event.
     */
    fun onTrialClick() {
        _navigationEvents.postValue(EntitlementDetailFragment.ViewEvent.CloseEvent(entitlementType))
    }

    fun onReadMoreClick() {
        _navigationEvents.postValue(EntitlementDetailFragment.ViewEvent.ReadMoreEvent(entitlementType))
    }

    open fun reload() {
        viewModelScope.launch {
            val offerings = revCatUseCase.getOfferingsFlow().first()
            val offering = entitlementType.findOffering(offerings)
            // Only the first available package counts; a missing offering or an empty package list
            // leaves item null.
            val item = offering?.availablePackages?.firstOrNull()?.let { pkg ->
                pkg.toEntitlementItem(
                    isBought = revCatUseCase.isEntitlementActive(entitlementType.name),
                    willRenew = revCatUseCase.isEntitlementWillRenew(entitlementType.name),
                    entitlementType = entitlementType,
                )
            }
            // detailsForProduct runs even for a null item, but the subtitle changes only when an
            // item exists, so otherwise it keeps its previous text.
            _detailItems.postValue(detailsForProduct(item, featureItem))
            item?.let { updateSubtitle(it) }
        }
    }

    private fun updateSubtitle(item: EntitlementListItem.EntitlementItem) {
        // Bought takes precedence over a free trial. A trial period string such as "P7D" parses to
        // 7 days, which is formatted into templatedFreeTrialText with the default locale.
        subtitleSource.value = when {
            item.isBought -> resources.boughtText
            item.freeTrialPeriod != null -> String.format(
                Locale.getDefault(),
                resources.templatedFreeTrialText,
                Period.parse(item.freeTrialPeriod.value).getDays(),
            )
            else -> resources.buyText
        }
    }

    /**
     * Builds the rows for one product; item is null when no offering or package was found, and
     * type is whatever featureItem held at reload time.
     */
    abstract fun detailsForProduct(
        item: EntitlementListItem.EntitlementItem?,
        type: EntitlementFeatureItemType?,
    ): List<EntitlementDetailItem>
}
