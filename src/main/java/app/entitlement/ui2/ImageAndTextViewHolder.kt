/*
 * Fills a detail row with the title, description and image resource of the item's feature.
 */
package app.entitlement.ui2

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SubscriptionDetailBinding
import com.core.nautical.entitlement.entitlementdetail.viewmodel.ImageAndTextEntitlementDetailItem

internal class ImageAndTextViewHolder(
    private val binding: SubscriptionDetailBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(vm: ImageAndTextEntitlementDetailItem) {
        binding.detailTitle.text = vm.feature.title
        binding.detailDescription.text = vm.feature.description
        binding.detailImage.setImageResource(vm.feature.imageRes)
    }

}
