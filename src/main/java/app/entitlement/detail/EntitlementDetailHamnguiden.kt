/*
 * Carries the header texts, feature rows, disclaimer and two resource ids for the Hamnguiden
 * entitlement detail. Each value is also exposed through a shorter getter that returns the
 * constructor value unchanged.
 */
package app.entitlement.detail

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

data class EntitlementDetailHamnguiden(
    val hamnguidenDetailHeaderTitle: String,
    val hamnguidenDetailHeaderTitleDescriptionFreeTrial: String,
    val hamnguidenDetailHeaderTitleDescription: String,
    val hamnguidenDetailHeaderSubscribed: String,
    val hamnguidenDetailItems: List<EntitlementDetail>,
    val playStoreSubscriptionDisclaimer: String,
    @DrawableRes val hamguidenBackgroundColor: Int,
    @ColorRes val hamguidenOverlay: Int
) {
    val headerTitle get() = hamnguidenDetailHeaderTitle
    val headerTitleDescriptionFreeTrial get() = hamnguidenDetailHeaderTitleDescriptionFreeTrial
    val headerTitleDescription get() = hamnguidenDetailHeaderTitleDescription
    val headerSubscribed get() = hamnguidenDetailHeaderSubscribed
    /**
     * Returns the same list instance as hamnguidenDetailItems; nothing is copied here.
     */
    val items get() = hamnguidenDetailItems
    val backgroundColor get() = hamguidenBackgroundColor
    val overlay get() = hamguidenOverlay
}
