/*
 * Renders a purchasable entitlement offer. bind casts the item to an EntitlementItem and fills the
 * icon, title, formatted price and buy-button text. It then shows the description either in one
 * label or in up to three numbered labels. Each optional view is hidden first and shown again only
 * as the item needs, so a recycled row keeps nothing from its previous item. The buy button passes
 * the item to onBuyClicked, and read more passes it to goToDetails.
 */
package app.entitlement.di

import app.res.StringResources
import app.ui.binding.SubscriptionItemBinding
import app.util.setVisible
import com.core.nautical.entitlement.model.EntitlementListItem
import com.core.nautical.entitlement.model.freeTrialText
import java.util.Locale

class SubscriptionHolder(
    private val binding: SubscriptionItemBinding,
) : EntitlementHolder(binding.root) {
    override fun bind(
        entitlementListItem: EntitlementListItem,
        goToDetails: (EntitlementListItem) -> Unit,
        onBuyClicked: (EntitlementListItem) -> Unit,
        onRestorePurchaseClicked: () -> Unit,
        onGoToPlayStoreClicked: () -> Unit,
    ) {
        val resources = binding.root.context.resources

        // Throws ClassCastException for any other item kind.
        val entitlement = entitlementListItem as EntitlementListItem.EntitlementItem

        binding.subscriptionImage.setImageResource(entitlement.headerIcon)
        binding.subscriptionTitleLabel.text = resources.getString(entitlement.title)
        // Inserts entitlement.price into the price format string using the device's default
        // locale.
        binding.subscriptionPriceLabel.text = String.format(
            Locale.getDefault(),
            resources.getString(StringResources.subscription_price_no_trial),
            entitlement.price,
        )
        // When a free trial period is present, the button shows that period's trial text; when it
        // is null, the button falls back to the plain buy text.
        binding.startTrialButton.text = entitlement.freeTrialPeriod?.let { freeTrialPeriod ->
            freeTrialPeriod.freeTrialText(
                resources = resources,
            )
        } ?: resources.getString(StringResources.buy_subscription_no_trial)

        binding.startTrialButton.setOnClickListener {
            onBuyClicked(entitlementListItem)
        }

        val descriptionLabels = listOf(
            binding.subscriptionDescriptionLabel1,
            binding.subscriptionDescriptionLabel2,
            binding.subscriptionDescriptionLabel3,
        )

        // Hides every description label before deciding which ones to show.
        binding.subscriptionDescriptionLabel.setVisible(false)
        descriptionLabels.forEach {
            it.setVisible(false)
        }

        when {
            // A single entry goes to the unnumbered label. Two or more entries fill the numbered
            // labels in order, so at most three are supported. An empty list leaves every label
            // hidden.
            entitlement.description.size == 1 -> {
                binding.subscriptionDescriptionLabel.text = resources.getString(entitlement.description.single())
                binding.subscriptionDescriptionLabel.setVisible(true)
            }
            entitlement.description.size > 1 -> {
                entitlement.description.forEachIndexed { index, descriptionRes ->
                    descriptionLabels[index].text = resources.getString(descriptionRes)
                    descriptionLabels[index].setVisible(true)
                }
            }
        }

        binding.badgeImage.setImageResource(entitlement.badgeIcon)

        binding.andMuchMoreLabel.setVisible(entitlement.hasMore)
        binding.buttonReadMore.setVisible(entitlement.hasMore)
        binding.buttonReadMore.setOnClickListener {
            goToDetails(entitlementListItem)
        }
    }
}
