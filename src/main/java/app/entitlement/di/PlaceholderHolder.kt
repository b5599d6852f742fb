/*
 * Wraps an error layout as a list row; bind ignores the item and every callback, so the row shows
 * only what its layout already holds.
 */
package app.entitlement.di

import app.ui.binding.SubscriptionErrorBinding
import com.core.nautical.entitlement.model.EntitlementListItem

class PlaceholderHolder(
    private val binding: SubscriptionErrorBinding,
) : EntitlementHolder(binding.root) {
    override fun bind(
        entitlementListItem: EntitlementListItem,
        goToDetails: (EntitlementListItem) -> Unit,
        onBuyClicked: (EntitlementListItem) -> Unit,
        onRestorePurchaseClicked: () -> Unit,
        onGoToPlayStoreClicked: () -> Unit,
    ) {
        /* no-op */
    }
}
