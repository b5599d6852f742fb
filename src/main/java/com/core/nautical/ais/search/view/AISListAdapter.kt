/*
 * A ListAdapter of AIS vessel rows that diffs AISItem values with DiffItemCallback and inflates
 * one AisSearchItem binding per holder. Binding copies each item's title, subtitle, four label and
 * value pairs, icon, flag and favourite tint into the row. It then routes row clicks and favourite
 * clicks to the item's own callbacks.
 */
package com.core.nautical.ais.search.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.list.diff.DiffItemCallback
import app.ui.binding.AisSearchItemBinding
import com.core.nautical.ais.search.viewmodel.AISSearchViewModel.ListItem.AISItem

/** Rows of AIS vessels (search results or favourites), one AisSearchItem layout each. */
class AISListAdapter : ListAdapter<AISItem, AISListAdapter.ViewHolder>(DiffItemCallback()) {

    class ViewHolder(val binding: AisSearchItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The row is inflated without attaching it, since RecyclerView adds it to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(AisSearchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = with(holder.binding) {
        val item = getItem(position)
        boatTitle.text = item.title
        boatSubtitle.text = item.subtitle
        topLeftLabel.text = item.topLeftLabel
        topRightLabel.text = item.topRightLabel
        bottomLeftLabel.text = item.bottomLeftLabel
        bottomRightLabel.text = item.bottomRightLabel
        topLeftText.text = item.topLeftText
        topRightText.text = item.topRightText
        bottomLeftText.text = item.bottomLeftText
        bottomRightText.text = item.bottomRightText
        boatIcon.setImageDrawable(item.boatIcon)
        boatFlag.setImageDrawable(item.countryFlagIcon)
        ImageViewCompat.setImageTintList(favoriteIcon, item.favoriteIconTint)
        /**
         * Both listeners are replaced on every bind, so a recycled holder always calls the item it
         * currently shows.
         */
        favoriteIcon.setOnClickListener { item.onFavoriteClick() }
        root.setOnClickListener { item.onClick() }
    }
}
