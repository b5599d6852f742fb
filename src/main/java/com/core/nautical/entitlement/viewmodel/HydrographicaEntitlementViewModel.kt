/*
 * Builds the detail rows for the MapHydrographica entitlement by handing the fixed type, feature
 * item, app market, resources and loaded item to EntitlementDetails.create. Its read-more callback
 * routes to onReadMoreClick, so a tap becomes a ReadMoreEvent.
 */
package com.core.nautical.entitlement.viewmodel

import app.entitlement.detail.EntitlementDetailResources
import app.entitlement.detail.EntitlementDetails
import com.core.nautical.entitlement.model.EntitlementFeatureItemType
import com.core.nautical.entitlement.model.EntitlementListItem
import com.core.nautical.entitlement.model.EntitlementType
import com.core.nautical.market.AppMarket
import com.core.nautical.revenuecat.RevCatUseCase
import com.core.nautical.entitlement.entitlementdetail.viewmodel.EntitlementDetailItem

class HydrographicaEntitlementViewModel(
    revCatUseCase: RevCatUseCase,
    private val appMarket: AppMarket,
    resources: EntitlementDetailResources,
) : EntitlementDetailViewModel(revCatUseCase, EntitlementType.MapHydrographica, resources) {

    /**
     * Needed because the base class's resources property is private and not visible here.
     */
    private val resources: EntitlementDetailResources = resources

    override fun detailsForProduct(
        item: EntitlementListItem.EntitlementItem?,
        type: EntitlementFeatureItemType?
    ): List<EntitlementDetailItem> = buildList {
        // The created rows are added as returned; a null item is passed through when no package
        // was found.
        addAll(
            EntitlementDetails.create(
                EntitlementType.MapHydrographica,
                type,
                appMarket,
                resources,
                item,
            ) { onReadMoreClick() },
        )
    }
}
