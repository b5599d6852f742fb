/*
 * Binds the add-a-brand row by showing the typed name and passing the item to the click callback.
 */
package app.brands

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AddBrandItemBinding
import com.core.nautical.drararo.search.brand.DraraRoSearchBrandViewModel

/** View holder for the entry that adds a new brand. */
class BrandAddViewHolder(private val binding: AddBrandItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        item: DraraRoSearchBrandViewModel.BrandItem.AddBrandItem,
        onItemClicked: (DraraRoSearchBrandViewModel.BrandItem) -> Unit,
    ) {

        // The name is shown wrapped in backtick characters.
        binding.newBrandName.text = "`${item.name}`"

        // Set again on each bind, so a reused row reports only its latest item.
        binding.root.setOnClickListener {
            onItemClicked(item)
        }
    }
}
