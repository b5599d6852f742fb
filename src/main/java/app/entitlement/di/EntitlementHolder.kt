/*
 * Base class for list row holders: each subclass gets the same item and four click callbacks in
 * bind, and decides which of them to wire.
 */
package app.entitlement.di

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.core.nautical.entitlement.model.EntitlementListItem

abstract class EntitlementHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(
        entitlementListItem: EntitlementListItem,
        goToDetails: (EntitlementListItem) -> Unit,
        onBuyClicked: (EntitlementListItem) -> Unit,
        onRestorePurchaseClicked: () -> Unit,
        onGoToPlayStoreClicked: () -> Unit,
    )
}
