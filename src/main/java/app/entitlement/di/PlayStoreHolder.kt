/*
 * Shows a link row that forwards taps to the Play Store callback and ignores the bound item.
 */
package app.entitlement.di

import app.ui.binding.SubscriptionLinkBinding
import com.core.nautical.entitlement.model.EntitlementListItem

class PlayStoreHolder(
    private val binding: SubscriptionLinkBinding,
) : EntitlementHolder(binding.root) {
    override fun bind(
        entitlementListItem: EntitlementListItem,
        goToDetails: (EntitlementListItem) -> Unit,
        onBuyClicked: (EntitlementListItem) -> Unit,
        onRestorePurchaseClicked: () -> Unit,
        onGoToPlayStoreClicked: () -> Unit,
    ) {
        // Setting the listener on each bind replaces the one left on a recycled row.
        binding.playStoreLink.setOnClickListener { onGoToPlayStoreClicked() }
    }
}
