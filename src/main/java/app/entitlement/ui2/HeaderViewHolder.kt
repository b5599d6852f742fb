/*
 * Binds a header row that shows both a header title pair and a detail title, description and image
 * resource from one item.
 */
package app.entitlement.ui2

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SubscriptionDetailHeaderBinding
import com.core.nautical.entitlement.entitlementdetail.viewmodel.HeaderEntitlementDetailItem

internal class HeaderViewHolder(
    private val binding: SubscriptionDetailHeaderBinding,
) : RecyclerView.ViewHolder(binding.root) {


    fun bind(vm: HeaderEntitlementDetailItem) {
        with(binding) {
            headerTitle.text = vm.headerTitle
            headerTitleDescription.text = vm.headerTitleDescription
            detailTitle.text = vm.detailTitle
            detailDescription.text = vm.detailDescription
            // The image resource is applied without a null check, so the item must always supply
            // one.
            detailImage.setImageResource(vm.imageRes)
        }
    }
}
