/*
 * Shows a compact row of harbour service icons only, using a list fixed at construction. Each row
 * is inflated from a layout, and its icon view is found once in the holder, so binding only sets
 * the image.
 */
package app.harbour

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.res.LayoutRes
import app.res.ResourceIds
import com.selvimex.core.android.map.myvr.model.HarbourService

class HarbourServiceShortListAdapter(content: List<HarbourService>) :
    RecyclerView.Adapter<HarbourServiceShortListAdapter.ShortItemViewHolder>() {
    private var items = content

    class ShortItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @Suppress("unused")
        private val root = view
        /**
         * Found once per holder, so rebinding a recycled row needs no new lookup.
         */
        val icon: ImageView = itemView.findViewById(ResourceIds.harbour_service_icon)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShortItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
            .inflate(LayoutRes.harbour_service_short_list_item, parent, false)
        return ShortItemViewHolder(inflater)
    }

    override fun onBindViewHolder(holder: ShortItemViewHolder, position: Int) {
        val item = items[position]

        // An item without an iconId keeps the previous image of a recycled view.
        item.iconId?.let { holder.icon.setImageResource(it) }
    }

    override fun getItemCount() = items.count()
}
