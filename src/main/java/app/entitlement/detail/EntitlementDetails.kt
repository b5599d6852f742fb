/*
 * Turns an entitlement type into the list of detail rows for its screen by picking one row builder
 * per supported type. create, of and createItems take the same arguments in the same order, so all
 * three give the same list.
 */
package app.entitlement.detail

import com.core.nautical.entitlement.entitlementdetail.viewmodel.EntitlementDetailItem
import com.core.nautical.entitlement.model.EntitlementFeatureItemType
import com.core.nautical.entitlement.model.EntitlementListItem
import com.core.nautical.entitlement.model.EntitlementType
import com.core.nautical.market.AppMarket

class EntitlementDetails {
    companion object {
        /**
         * Alias for createItems; the arguments are passed through unchanged and in order.
         */
        fun create(type: EntitlementType, selected: EntitlementFeatureItemType?, appMarket: AppMarket, resources: EntitlementDetailResources,
                   item: EntitlementListItem.EntitlementItem?, onReadMoreClick: () -> Unit) = createItems(type, selected, appMarket, resources, item, onReadMoreClick)
        /**
         * Second alias for createItems with renamed parameters; it behaves exactly like create.
         */
        fun of(entitlementType: EntitlementType, itemType: EntitlementFeatureItemType?, market: AppMarket, resources: EntitlementDetailResources,
               entitlement: EntitlementListItem.EntitlementItem?, onReadMoreClick: () -> Unit) = createItems(entitlementType, itemType, market, resources, entitlement, onReadMoreClick)

        fun createItems(
            type: EntitlementType,
            selected: EntitlementFeatureItemType?,
            appMarket: AppMarket,
            resources: EntitlementDetailResources,
            item: EntitlementListItem.EntitlementItem?,
            onReadMoreClick: () -> Unit
        ): List<EntitlementDetailItem> {
            // Types are checked in the order MapHydrographica, Pro, Hamnguiden. Only the Pro
            // branch receives appMarket and onReadMoreClick, so the other branches ignore both.
            return if (type == EntitlementType.MapHydrographica) {
                buildHydrographicaRows(resources, item, selected)
            } else if (type == EntitlementType.Pro) {
                buildRows(resources, appMarket, item, selected, onReadMoreClick)
            } else if (type == EntitlementType.Hamnguiden) {
                buildHamnguidenRows(resources, item, selected)
            } else {
                // Any EntitlementType outside these three yields an empty list rather than an
                // error.
                emptyList()
            }
        }
    }
}
