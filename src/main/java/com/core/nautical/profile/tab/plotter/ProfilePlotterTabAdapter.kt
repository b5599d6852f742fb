/*
 * Shows a profile plotter tab list with three row kinds: recorded plotter entries, an empty-state
 * card and a progress placeholder row. Each item's type selects the holder in onCreateViewHolder.
 * Binding copies the item's text into the views and wires taps to the item's callbacks. Map images
 * for plotter entries load in coroutines launched in the scope the caller supplies, with one
 * tracked job per holder.
 */
package com.core.nautical.profile.tab.plotter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ComponentListItemProgressBinding
import app.ui.binding.ProfileEmptyBinding
import app.ui.binding.ProfilePlotterItemBinding
import com.core.nautical.profile.tab.plotter.ProfilePlotterTabViewModel.PlotterListItem
import com.core.nautical.profile.tab.plotter.ProfilePlotterTabViewModel.PlotterListItem.EmptyPlotterItem
import com.core.nautical.profile.tab.plotter.ProfilePlotterTabViewModel.PlotterListItem.PlotterItem
import app.list.diff.DiffItemCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.util.loadImage

internal class ProfilePlotterTabAdapter(
    private val imageLoaderScope: CoroutineScope
) : ListAdapter<PlotterListItem, RecyclerView.ViewHolder>(DiffItemCallback()) {

    /**
     * The type must be 0, 1 or 2 to match onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = getItem(position).type

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The progress placeholder has no item data to show, so its branch binds nothing. The
        // casts assume the item type matches the holder type.
        when (holder) {
            is PlotterItemViewHolder -> bindPlotterItem(holder, getItem(position) as PlotterItem)
            is EmptyPlotterViewHolder -> bindEmptyItem(holder, getItem(position) as EmptyPlotterItem)
            is PlotterPlaceholderViewHolder -> Unit
        }
    }

    private fun bindPlotterItem(holder: PlotterItemViewHolder, item: PlotterItem) {
        holder.binding.apply {
            title.text = item.name
            date.text = item.date
            detailDistance.text = item.distance
            detailDuration.text = item.duration
            avgSpeed.text = item.avgSpeed
            // Listeners are reassigned on each bind, so a recycled holder calls the current item.
            delete.setOnClickListener { onPlotterEditClick(item, it) }
            edit.setOnClickListener { onPlotterShareClick(item, it) }
            root.setOnClickListener { onPlotterItemClick(item, it) }
        }

        // Runs in the shared scope on a per-holder job. A rebind cancels the load started for an
        // earlier item.
        holder.imageJob?.cancel()
        holder.imageJob = imageLoaderScope.launch {
            holder.binding.plotterMap.loadImage(item.getImageUrl(), true)
        }
    }

    /**
     * Fills the empty-state card from the item; a tap on its link goes to the item's onClick.
     */
    private fun bindEmptyItem(holder: EmptyPlotterViewHolder, item: EmptyPlotterItem) {
        holder.binding.apply {
            title.text = item.title
            description.text = item.desc
            addLink.text = item.linkText
            addLink.setOnClickListener { onEmptyPlotterClick(item, it) }
        }
    }

    /**
     * These handlers ignore the view and call the item's callbacks directly.
     */
    private fun onPlotterEditClick(item: PlotterItem, v: View) = item.onClickDelete()
    private fun onPlotterShareClick(item: PlotterItem, v: View) = item.onClickEdit()
    private fun onPlotterItemClick(item: PlotterItem, v: View) = item.onClick()
    private fun onEmptyPlotterClick(item: EmptyPlotterItem, v: View) = item.onClick()


    /**
     * View type 0 is the empty card, 1 is a plotter entry and 2 is the progress row; any other
     * value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        0 -> EmptyPlotterViewHolder(
            ProfileEmptyBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
        1 -> PlotterItemViewHolder(
            ProfilePlotterItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
        2 -> PlotterPlaceholderViewHolder(
            ComponentListItemProgressBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
        else -> error("Unexpected viewType: $viewType")
    }

    private class EmptyPlotterViewHolder(val binding: ProfileEmptyBinding) :
        RecyclerView.ViewHolder(binding.root)

    class PlotterItemViewHolder(val binding: ProfilePlotterItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds the latest image load started for this holder, or null before the first bind; it
         * is kept so that a rebind can cancel it.
         */
        var imageJob: Job? = null
    }

    private class PlotterPlaceholderViewHolder(val binding: ComponentListItemProgressBinding) :
        RecyclerView.ViewHolder(binding.root)

}
