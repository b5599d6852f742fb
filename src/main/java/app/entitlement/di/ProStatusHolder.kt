/*
 * Shows an entitlement the user already holds. bind casts the item to an EntitlementItem, fills
 * the title and badge from its resource IDs, picks a status string from isAutoRenewing, and makes
 * the whole row open details.
 */
package app.entitlement.di

import app.res.StringResources
import app.ui.binding.SubscriptionItemPurchasedBinding
import com.core.nautical.entitlement.model.EntitlementListItem

class ProStatusHolder(
    private val binding: SubscriptionItemPurchasedBinding,
) : EntitlementHolder(binding.root) {
    override fun bind(
        entitlementListItem: EntitlementListItem,
        goToDetails: (EntitlementListItem) -> Unit,
        onBuyClicked: (EntitlementListItem) -> Unit,
        onRestorePurchaseClicked: () -> Unit,
        onGoToPlayStoreClicked: () -> Unit,
    ) {
        val resources = binding.root.context.resources
        // Throws ClassCastException if any other item kind is bound to this holder.
        val entitlement = entitlementListItem as EntitlementListItem.EntitlementItem

        binding.titleText.text = resources.getString(entitlement.title)
        binding.badgeImage.setImageResource(entitlement.badgeIcon)

        // Auto-renewing items show the subscribed text; all others show the active text.
        binding.statusText.text = if (entitlement.isAutoRenewing) {
            resources.getString(StringResources.pro_subscribed)
        } else {
            resources.getString(StringResources.pro_active)
        }

        binding.root.setOnClickListener { goToDetails(entitlementListItem) }
    }
}
