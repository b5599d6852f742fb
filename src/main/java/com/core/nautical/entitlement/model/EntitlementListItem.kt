/*
 * Models each row of an entitlement list as one sealed hierarchy: four rows that carry no data,
 * plus one data row per entitlement. Every variant exposes an integer itemType taken from
 * EntitlementItemType, which lets a list adapter tell row kinds apart.
 */
package com.core.nautical.entitlement.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.trial.FreeTrialModel

sealed class EntitlementListItem {
    object PurchasedItem : EntitlementListItem() {
        /**
         * itemType is the enum ordinal, so reordering EntitlementItemType changes the number of
         * every row.
         */
        val itemType = EntitlementItemType.PURCHASED.ordinal
    }

    object DisclaimerItem : EntitlementListItem() {
        val itemType = EntitlementItemType.DISCLAIMER.ordinal
    }

    object ErrorItem : EntitlementListItem() {
        val itemType = EntitlementItemType.ERROR.ordinal
    }

    object LinkItem : EntitlementListItem() {
        val itemType = EntitlementItemType.LINK.ordinal
    }

    data class EntitlementItem(
        val type: EntitlementType,
        @param:StringRes val title: Int,
        val price: String?,
        @param:StringRes val description: List<Int>,
        val bought: Boolean,
        val freeTrialPeriod: FreeTrialModel?,
        val isAutoRenewing: Boolean,
        @param:DrawableRes val badgeIcon: Int,
        val hasMore: Boolean,
        @param:DrawableRes val headerIcon: Int
    ) : EntitlementListItem() {
        val isBought get() = bought
        companion object {
            /**
             * Unlike the object rows, which hold itemType as a member, this one sits in the
             * companion, so it can be read without an instance.
             */
            val itemType = EntitlementItemType.ITEM.ordinal
        }
    }
}
