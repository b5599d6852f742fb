/*
 * Carries the Hydro entitlement detail texts, feature rows, disclaimer and one overlay color
 * resource, each behind a shorter getter that returns the constructor value.
 */
package app.entitlement.detail

import androidx.annotation.ColorRes

/**
 * Unlike EntitlementDetailHamnguiden, this class has no background resource, and
 * playStoreSubscriptionDisclaimer has no short getter.
 */
data class EntitlementDetailHydro(
    val hydroDetailHeaderTitle: String,
    val hydroDetailHeaderTitleDescriptionFreeTrial: String,
    val hydroDetailHeaderTitleDescription: String,
    val hydroDetailHeaderSubscribed: String,
    val hydroDetailItems: List<EntitlementDetail>,
    val playStoreSubscriptionDisclaimer: String,
    @ColorRes val hydroOverlay: Int
) {
    val headerTitle get() = hydroDetailHeaderTitle
    val headerTitleDescriptionFreeTrial get() = hydroDetailHeaderTitleDescriptionFreeTrial
    val headerTitleDescription get() = hydroDetailHeaderTitleDescription
    val headerSubscribed get() = hydroDetailHeaderSubscribed
    val items get() = hydroDetailItems
    val overlay get() = hydroOverlay
}
