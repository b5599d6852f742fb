/*
 * Shows brand search results in a RecyclerView list, with one row layout for existing brands and
 * another for the entry that adds a new brand. Each item's type code serves as the view type, so
 * building and binding pick matching holders, and the click callback reaches every row.
 */
package app.brands

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.list.diff.DiffItemCallback
import app.ui.binding.AddBrandItemBinding
import app.ui.binding.ComponentBrandItemBinding
import com.core.nautical.drararo.search.brand.DraraRoSearchBrandViewModel
import com.core.nautical.drararo.search.brand.BrandItemTypes

/**
 * Adapter for the brand search list which has two types of entries: "add" and "existing".
 */
class BrandAdapter(private val onItemClicked: (DraraRoSearchBrandViewModel.BrandItem) -> Unit) :
    ListAdapter<DraraRoSearchBrandViewModel.BrandItem, RecyclerView.ViewHolder>(DiffItemCallback()) {

    /**
     * The code returned here comes back as viewType in onCreateViewHolder, which turns it back
     * into a type with fromCode.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.code
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (item.type) {
            BrandItemTypes.ExistingBrandItem -> {
                // The cast holds because this position's view type made onCreateViewHolder build a
                // BrandExistingViewHolder; an item whose class does not match its type fails here.
                val bind = holder as BrandExistingViewHolder
                bind.bind(item as DraraRoSearchBrandViewModel.BrandItem.ExistingBrandItem, onItemClicked = onItemClicked)
            }

            BrandItemTypes.AddBrandItem -> {
                val bind = holder as BrandAddViewHolder
                bind.bind(item as DraraRoSearchBrandViewModel.BrandItem.AddBrandItem, onItemClicked = onItemClicked)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val type = BrandItemTypes.fromCode(viewType)

        val inflator = LayoutInflater.from(parent.context)

        return when (type) {
            BrandItemTypes.ExistingBrandItem -> {
                BrandExistingViewHolder(ComponentBrandItemBinding.inflate(inflator, parent, false))
            }

            BrandItemTypes.AddBrandItem -> {
                BrandAddViewHolder(AddBrandItemBinding.inflate(inflator, parent, false))
            }
        }

    }
}
