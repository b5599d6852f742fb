/*
 * Feeds a RecyclerView with the rows of the saved-places tab. A row is either one empty-state
 * block with a link or one row per saved place. Each item reports its own viewType, and
 * onCreateViewHolder turns that number into the matching holder. onBindViewHolder then fills the
 * holder and sends clicks back to the callbacks the item carries.
 */
package com.core.nautical.profile.tab.poi

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ListItemTitleSubtitleRightArrowBinding
import app.ui.binding.ProfileEmptyBinding
import app.list.diff.DiffItemCallback
import app.util.applyVisibility

class SavedPlacesAdapter :
    ListAdapter<ProfileSavedPlacesTabViewModel.PlaceItem, RecyclerView.ViewHolder>(DiffItemCallback()) {

    /**
     * The item decides its own layout. onCreateViewHolder accepts only 0 and 1, so any other value
     * makes it throw.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).viewType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder type picks the branch. Each cast below assumes the item at this position is
        // the subclass whose viewType produced that holder; a mismatch fails with a
        // ClassCastException.
        when (holder) {
            is NoPlacesViewHolder -> {
                val item = getItem(position) as ProfileSavedPlacesTabViewModel.PlaceItem.SavedPlacesTabNoPlaces
                holder.binding.title.text = item.title
                holder.binding.description.text = item.desc
                holder.binding.addLink.text = item.linkText
                // Listeners are set again on every bind, so a recycled view always calls back to
                // the item it now shows.
                holder.binding.addLink.setOnClickListener { onNoPlacesActionClick(item, it) }
            }

            is PlaceViewHolder -> {
                val item = getItem(position) as ProfileSavedPlacesTabViewModel.PlaceItem.SavedPlaceItem
                holder.binding.ivColorIndicator.apply {
                    applyVisibility(true)
                    // colorRes is a colour resource id and is resolved against the row's own
                    // context.
                    setBackgroundColor(ContextCompat.getColor(holder.itemView.context, item.colorRes))
                }
                holder.binding.tvTitle.text = item.name
                holder.binding.tvSubtitle.text = item.dateStr
                holder.binding.container.setOnClickListener { onPlaceClick(item, it) }
                holder.binding.container.setOnLongClickListener { onPlaceLongClick(item, it) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // 0 inflates the empty-state layout and 1 inflates the place row.
            0 -> NoPlacesViewHolder(ProfileEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            1 -> PlaceViewHolder(ListItemTitleSubtitleRightArrowBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> throw IllegalStateException("Unexpected viewType: $viewType.")
        }
    }

    private fun onNoPlacesActionClick(item: ProfileSavedPlacesTabViewModel.PlaceItem.SavedPlacesTabNoPlaces, view: View) {
        item.onClick()
    }

    private fun onPlaceClick(item: ProfileSavedPlacesTabViewModel.PlaceItem.SavedPlaceItem, view: View) {
        item.onClick()
    }

    private fun onPlaceLongClick(item: ProfileSavedPlacesTabViewModel.PlaceItem.SavedPlaceItem, view: View): Boolean {
        item.onLongClick()
        // Returning true consumes the long press, so no ordinary click fires after it.
        return true
    }

    private class NoPlacesViewHolder(val binding: ProfileEmptyBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * This holder's item view is the binding's container view, not its root.
     */
    private class PlaceViewHolder(val binding: ListItemTitleSubtitleRightArrowBinding) :
        RecyclerView.ViewHolder(binding.container)
}
