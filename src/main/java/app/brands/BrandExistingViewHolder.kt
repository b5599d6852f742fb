/*
 * Binds an existing brand row by showing its name and passing the item to the click callback when
 * the row is tapped.
 */
package app.brands

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ComponentBrandItemBinding
import com.core.nautical.drararo.search.brand.DraraRoSearchBrandViewModel

/** View holder for an existing brand entry. */
class BrandExistingViewHolder(private val binding: ComponentBrandItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        item: DraraRoSearchBrandViewModel.BrandItem.ExistingBrandItem,
        onItemClicked: (DraraRoSearchBrandViewModel.BrandItem) -> Unit,
    ) {
        binding.brandName.text = item.name
        // Replaced on each bind, so a recycled row reports its current item.
        binding.root.setOnClickListener {
            onItemClicked(item)
        }
    }
}
