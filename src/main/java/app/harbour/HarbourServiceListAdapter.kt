/*
 * Shows a list of harbour services, with each row giving an optional icon and a name, inflated
 * through view binding. A list is handed in through submitItems, which triggers a full redraw.
 * RecyclerView then reads the rows through getItemCount and onBindViewHolder.
 */
package app.harbour

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.HarbourServiceItemBinding
import com.selvimex.core.android.map.myvr.model.HarbourService

class HarbourServiceListAdapter() :
    RecyclerView.Adapter<HarbourServiceListAdapter.ServiceItemViewHolder>() {

    private var items: List<HarbourService> = emptyList()

    inner class ServiceItemViewHolder(private val binding: HarbourServiceItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: HarbourService) {
            // A service without an iconId leaves whatever image the recycled row already shows.
            item.iconId?.let {
                binding.harbourServiceIcon.setImageResource(it)
            }
            binding.harbourServiceName.setText(item.name)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = HarbourServiceItemBinding.inflate(inflater, parent, false)
        return ServiceItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ServiceItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size

    fun submitItems(items: List<HarbourService>) {
        // Once items is non-empty, later calls are ignored. Submitting an empty list keeps the
        // adapter open to accept a list later.
        if (this.items.isEmpty()) {
            this.items = items
            notifyDataSetChanged()
        }
    }
}
