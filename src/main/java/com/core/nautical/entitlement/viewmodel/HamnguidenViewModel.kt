/*
 * Supplies the detail rows for the Hamnguiden entitlement. It passes the fixed type, the selected
 * feature item, the app market, the resources and the loaded item to EntitlementDetails.create.
 * The read-more callback is wired to onReadMoreClick, so a tap posts a ReadMoreEvent.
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

class HamnguidenViewModel(
    revCatUseCase: RevCatUseCase,
    private val appMarket: AppMarket,
    resources: EntitlementDetailResources,
) : EntitlementDetailViewModel(revCatUseCase, EntitlementType.Hamnguiden, resources) {

    /**
     * The base class keeps its resources private, so this class holds its own reference for the
     * create call.
     */
    private val resources: EntitlementDetailResources = resources

    override fun detailsForProduct(
        item: EntitlementListItem.EntitlementItem?,
        type: EntitlementFeatureItemType?
    ): List<EntitlementDetailItem> = buildList {
                // Whatever create returns is added unchanged; item may be null when no offering or
                // package was found.
                addAll(
                    EntitlementDetails.create(
                        EntitlementType.Hamnguiden,
                        type,
                        appMarket,
                        resources,
                        item,
                    ) { onReadMoreClick() },
                )
            }
}
