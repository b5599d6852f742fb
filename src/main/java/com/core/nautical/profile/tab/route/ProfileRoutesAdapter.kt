/*
 * Shows a profile's routes tab as a RecyclerView list with three row kinds: an empty-state block,
 * a route row and a progress row. Each item's viewType picks the holder built in
 * onCreateViewHolder (0, 1 or 2). onBindViewHolder then casts the item at that position back to
 * its subtype, so every item's viewType must match its class. Click behaviour comes from lambdas
 * carried by the items, and the list itself is diffed by ListAdapter through DiffItemCallback.
 */
package com.core.nautical.profile.tab.route

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.list.diff.DiffItemCallback
import app.ui.binding.ComponentListItemProgressBinding
import app.ui.binding.ListItemTitleSubtitleRightArrowBinding
import app.ui.binding.ProfileTabRoutesEmptyBinding
import app.util.setVisible

class ProfileRoutesAdapter : ListAdapter<ProfileRoutesTabViewModel.ProfileRoutesItem, RecyclerView.ViewHolder>(DiffItemCallback()) {
    override fun getItemViewType(position: Int): Int {
        // The item decides its own layout; any value other than 0, 1 or 2 makes onCreateViewHolder
        // throw.
        return getItem(position).viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NoRoutesViewHolder -> {
                // This cast holds only while viewType 0 is produced by NoRoutes items alone; any
                // other item reaching this holder would fail here.
                val item = getItem(position) as ProfileRoutesTabViewModel.ProfileRoutesItem.NoRoutes
                holder.binding.titleText.text = item.title
                holder.binding.descText.text = item.desc
                holder.binding.profileEmptyAddLink.text = item.linkText
                // The add link and the unlock badge are mutually exclusive: showUnlockBadge true
                // shows the badge and hides the link, false does the reverse.
                holder.binding.profileEmptyAddLink.setVisible(!item.showUnlockBadge)
                // Listeners are set again on every bind, so a recycled holder invokes the current
                // item's lambdas rather than those of the item it showed before.
                holder.binding.profileEmptyAddLink.setOnClickListener { item.onClickCreateRoute() }

                holder.binding.unlockBadge.root.setVisible(item.showUnlockBadge)
                holder.binding.unlockBadge.badgeText.text = item.unlockText
                holder.binding.unlockBadge.root.setOnClickListener { item.onClickUnlock() }
            }
            is RouteViewHolder -> {
                val item = getItem(position) as ProfileRoutesTabViewModel.ProfileRoutesItem.RouteItem
                holder.binding.tvTitle.text = item.name
                holder.binding.tvSubtitle.text = item.dateStr
                holder.binding.container.setOnClickListener { item.onClick() }
                holder.binding.container.setOnLongClickListener {
                    item.onLongClick()
                    // Returning true consumes the long press, so a regular click does not also
                    // fire when the press is released.
                    true
                }
            }
            is ButtonViewHolder -> {
                // Progress item has nothing to bind
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = ProfileTabRoutesEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                NoRoutesViewHolder(binding)
            }
            1 -> {
                val binding = ListItemTitleSubtitleRightArrowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                RouteViewHolder(binding)
            }
            2 -> {
                val binding = ComponentListItemProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ButtonViewHolder(binding)
            }
            else -> {
                throw IllegalStateException("Unexpected viewType: $viewType.")
            }
        }
    }

    private class NoRoutesViewHolder(val binding: ProfileTabRoutesEmptyBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The container view, not the binding root, serves as the holder's item view, and it is also
     * where the click listeners are attached.
     */
    private class RouteViewHolder(val binding: ListItemTitleSubtitleRightArrowBinding) : RecyclerView.ViewHolder(binding.container)

    private class ButtonViewHolder(private val binding: ComponentListItemProgressBinding) : RecyclerView.ViewHolder(binding.root)
}
