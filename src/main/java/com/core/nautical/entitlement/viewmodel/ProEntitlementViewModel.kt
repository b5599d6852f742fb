/*
 * Supplies the Pro entitlement detail screen. It fixes the base view model to EntitlementType.Pro
 * and builds its detail rows from EntitlementDetails, using the app market and resources.
 */
package com.core.nautical.entitlement.viewmodel

import com.core.nautical.entitlement.model.EntitlementFeatureItemType
import com.core.nautical.entitlement.model.EntitlementListItem
import com.core.nautical.entitlement.model.EntitlementType
import com.core.nautical.market.AppMarket
import com.core.nautical.revenuecat.RevCatUseCase
import com.core.nautical.entitlement.entitlementdetail.viewmodel.EntitlementDetailItem
import app.entitlement.detail.EntitlementDetailResources
import app.entitlement.detail.EntitlementDetails

class ProEntitlementViewModel(
    revCatUseCase: RevCatUseCase,
    private val appMarket: AppMarket,
    private val resources: EntitlementDetailResources,
) : EntitlementDetailViewModel(
    revCatUseCase = revCatUseCase,
    entitlementType = EntitlementType.Pro,
    resources = resources,
) {
    /**
     * Either argument may be null, and each is passed unchanged to EntitlementDetails.of.
     * onReadMoreClick is passed as a function reference.
     */
    override fun detailsForProduct(
        item: EntitlementListItem.EntitlementItem?,
        type: EntitlementFeatureItemType?,
    ): List<EntitlementDetailItem> = buildList {
        // buildList with a single addAll returns the rows from EntitlementDetails.of copied into a
        // new list.
        addAll(
            EntitlementDetails.of(
                entitlementType = EntitlementType.Pro,
                itemType = type,
                market = appMarket,
                resources = resources,
                entitlement = item,
                onReadMoreClick = ::onReadMoreClick,
            )
        )
    }
}
