/*
 * Renders a list of entitlement detail items in a RecyclerView as one of four row kinds. Each
 * item's type code doubles as the view type. onCreateViewHolder turns that code back into a type
 * and inflates the matching binding and holder. onBindViewHolder casts both holder and item by the
 * same type. List updates are diffed through EntitlementDetailDiffCallback.
 */
package app.entitlement.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SubscriptionDetailBinding
import app.ui.binding.SubscriptionDetailDisclaimerBinding
import app.ui.binding.SubscriptionDetailHeaderBinding
import app.ui.binding.SubscriptionDetailHeaderBinding2
import com.core.nautical.entitlement.entitlementdetail.viewmodel.DisclaimerEntitlementDetailItem
import com.core.nautical.entitlement.entitlementdetail.viewmodel.EntitlementDetailDiffCallback
import com.core.nautical.entitlement.entitlementdetail.viewmodel.EntitlementDetailItem
import com.core.nautical.entitlement.entitlementdetail.viewmodel.EntitlementDetailItemTypes
import com.core.nautical.entitlement.entitlementdetail.viewmodel.HeaderEntitlementDetailItem
import com.core.nautical.entitlement.entitlementdetail.viewmodel.HeaderTextEntitlementDetailItem
import com.core.nautical.entitlement.entitlementdetail.viewmodel.ImageAndTextEntitlementDetailItem

class EntitlementDetailAdapter : ListAdapter<EntitlementDetailItem, RecyclerView.ViewHolder>(EntitlementDetailDiffCallback()) {

    /**
     * RecyclerView consults this id only when stable ids are enabled on the adapter.
     */
    override fun getItemId(position: Int): Long = getItem(position).id

    /**
     * This code must round-trip through EntitlementDetailItemTypes.fromCode in onCreateViewHolder,
     * or the wrong holder is created.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).type.code

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        getItem(position).run {
            // Both casts assume the item's type matches the holder created for this view type. An
            // item whose class does not fit its declared type throws ClassCastException.
            when (type) {
                EntitlementDetailItemTypes.HeaderItem -> (holder as HeaderViewHolder).bind(this as HeaderEntitlementDetailItem)
                EntitlementDetailItemTypes.HeaderTextItem -> (holder as HeaderTextViewHolder).bind(this as HeaderTextEntitlementDetailItem)
                EntitlementDetailItemTypes.ImageAndTextItem -> (holder as ImageAndTextViewHolder).bind(this as ImageAndTextEntitlementDetailItem)
                EntitlementDetailItemTypes.DisclaimerItem -> (holder as DisclaimerViewHolder).bind(this as DisclaimerEntitlementDetailItem)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val type = EntitlementDetailItemTypes.fromCode(viewType)
        val inflater = LayoutInflater.from(parent.context)
        // The when has no else branch, so each type added to EntitlementDetailItemTypes needs its
        // own holder here and in onBindViewHolder. Each layout is inflated with attachToParent
        // false because RecyclerView attaches the row itself.
        return when (type) {
            EntitlementDetailItemTypes.HeaderItem
                -> HeaderViewHolder(SubscriptionDetailHeaderBinding.inflate(inflater, parent, false))
            EntitlementDetailItemTypes.HeaderTextItem
                -> HeaderTextViewHolder(SubscriptionDetailHeaderBinding2.inflate(inflater, parent, false))
            EntitlementDetailItemTypes.ImageAndTextItem
                -> ImageAndTextViewHolder(SubscriptionDetailBinding.inflate(inflater, parent, false))
            EntitlementDetailItemTypes.DisclaimerItem
                -> DisclaimerViewHolder(SubscriptionDetailDisclaimerBinding.inflate(inflater, parent, false))
        }
    }
}
