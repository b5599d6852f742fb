/*
 * Shows a disclaimer row whose restore button forwards taps to the restore callback; the bound
 * item and the other callbacks are ignored.
 */
package app.entitlement.di

import app.ui.binding.SubscriptionDisclaimerBinding
import com.core.nautical.entitlement.model.EntitlementListItem

class RestorePurchaseHolder(
    private val binding: SubscriptionDisclaimerBinding,
) : EntitlementHolder(binding.root) {
    override fun bind(
        entitlementListItem: EntitlementListItem,
        goToDetails: (EntitlementListItem) -> Unit,
        onBuyClicked: (EntitlementListItem) -> Unit,
        onRestorePurchaseClicked: () -> Unit,
        onGoToPlayStoreClicked: () -> Unit,
    ) {
        // Set on every bind, so a recycled row always calls the current callback.
        binding.restoreButton.setOnClickListener {
            onRestorePurchaseClicked()
        }
    }
}
