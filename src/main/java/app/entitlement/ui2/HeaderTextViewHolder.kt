/*
 * Binds a header item with an overlay image, title, description and optional background color into
 * its row.
 */
package app.entitlement.ui2

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SubscriptionDetailHeaderBinding2
import com.core.nautical.entitlement.entitlementdetail.viewmodel.HeaderTextEntitlementDetailItem

class HeaderTextViewHolder(
    private val binding: SubscriptionDetailHeaderBinding2,
): RecyclerView.ViewHolder(binding.root) {

    fun bind(vm: HeaderTextEntitlementDetailItem) {
        // The image and background are set only when non-null, so a recycled row keeps the
        // previous item's values in that case.
        vm.imageRes?.let { binding.headerOverlay.setImageResource(it) }
        binding.headerTitle.text = vm.title
        binding.headerTitleDescription.text = vm.titleDescription
        vm.backgroundColor?.let { binding.root.setBackgroundColor(it) }
    }
}
