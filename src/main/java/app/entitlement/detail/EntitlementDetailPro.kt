/*
 * Bundles the text, the detail item list and two Int values (link colour and overlay) that one
 * entitlement detail view shows.
 */
package app.entitlement.detail

data class EntitlementDetailPro(
    val proDetailHeaderTitle: String,
    val proDetailHeaderTitleDescriptionFreeTrial: String,
    val proDetailHeaderTitleDescription: String,
    val proDetailHeaderSubscribed: String,
    val proDetailItems: List<EntitlementDetail>,
    val proDisclaimerContent: String,
    val proDisclaimerLink: String,
    val proLinkColor: Int,
    val playStoreSubscriptionDisclaimer: String,
    val proOverlay: Int
)
