/*
 * Shows the paywall list in a RecyclerView, turning each item into one of five row layouts.
 * setProducts replaces the whole list and redraws it. getItemViewType maps each item to an integer
 * type, and onCreateViewHolder inflates the layout and holder for that integer. onBindViewHolder
 * then hands the item and all four click callbacks to whichever holder was made. The integers from
 * getItemViewType are compared against EntitlementItemType ordinals, so the two must agree for a
 * row to get its intended layout.
 */
package app.entitlement.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.entitlement.di.EntitlementHolder
import app.entitlement.di.PlaceholderHolder
import app.entitlement.di.PlayStoreHolder
import app.entitlement.di.ProStatusHolder
import app.entitlement.di.RestorePurchaseHolder
import app.entitlement.di.SubscriptionHolder
import app.ui.binding.SubscriptionDisclaimerBinding
import app.ui.binding.SubscriptionErrorBinding
import app.ui.binding.SubscriptionItemBinding
import app.ui.binding.SubscriptionItemPurchasedBinding
import app.ui.binding.SubscriptionLinkBinding
import com.core.nautical.entitlement.model.EntitlementItemType
import com.core.nautical.entitlement.model.EntitlementListItem

/**
 * Entitlement Adapter to bind paywall items.
 */
class EntitlementAdapter(
	private val goToDetails: (EntitlementListItem) -> Unit,
	private val onBuyClicked: (EntitlementListItem) -> Unit,
	private val onRestorePurchaseClicked: () -> Unit,
	private val onGoToPlayStoreClicked: () -> Unit,
) :
    RecyclerView.Adapter<EntitlementHolder>() {

    /**
     * The adapter's own copy of the items shown. Only setProducts changes it, and positions index
     * straight into it.
     */
    private val products = mutableListOf<EntitlementListItem>()

    override fun onBindViewHolder(holder: EntitlementHolder, position: Int) {
        val item = products[position]
        // Every holder receives all callbacks, whatever its row type.
        holder.bind(
            entitlementListItem = item,
            goToDetails = goToDetails,
            onBuyClicked = onBuyClicked,
            onRestorePurchaseClicked = onRestorePurchaseClicked,
            onGoToPlayStoreClicked = onGoToPlayStoreClicked
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): EntitlementHolder = when (viewType) {
        // viewType is matched against EntitlementItemType ordinals. Any value that matches none of
        // ITEM, ERROR, PURCHASED or LINK falls to the else branch.
        EntitlementItemType.ITEM.ordinal -> {
            val view =
                SubscriptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            SubscriptionHolder(view)
        }

        EntitlementItemType.ERROR.ordinal -> {
            val view =
                SubscriptionErrorBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            PlaceholderHolder(view)
        }

        EntitlementItemType.PURCHASED.ordinal -> {
            val view =
                SubscriptionItemPurchasedBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            ProStatusHolder(view)
        }

        EntitlementItemType.LINK.ordinal -> {
            val view = SubscriptionLinkBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            PlayStoreHolder(view)
        }

        else -> {
            // Any viewType not matched above, whatever item produced it, gets the disclaimer
            // layout with RestorePurchaseHolder.
            val view =
                SubscriptionDisclaimerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            RestorePurchaseHolder(view)
        }
    }

    fun setProducts(productList: List<EntitlementListItem>) {
        products.clear()
        products.addAll(productList)
        // Signals that the entire data set changed, so every visible row is rebound even when only
        // one item changed.
        notifyDataSetChanged()
    }


    override fun getItemCount() = products.size

    override fun getItemViewType(position: Int): Int {
        // Singleton items are matched by equality. A bought EntitlementItem takes the purchased
        // type, so the same item class can yield two layouts.
        return when (val item = products[position]) {
            EntitlementListItem.DisclaimerItem -> EntitlementListItem.DisclaimerItem.itemType
            EntitlementListItem.ErrorItem -> EntitlementListItem.ErrorItem.itemType
            EntitlementListItem.LinkItem -> EntitlementListItem.LinkItem.itemType
            is EntitlementListItem.EntitlementItem -> if (item.isBought) EntitlementListItem.PurchasedItem.itemType else EntitlementListItem.EntitlementItem.itemType
            else -> {
                // Any other item kind falls back to the error row type.
                EntitlementListItem.ErrorItem.itemType
            }
        }
    }
}
