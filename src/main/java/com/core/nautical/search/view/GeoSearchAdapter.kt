/*
 * Shows geo search results in a RecyclerView: each row gets the item's icon, its name with the
 * searched text colored, its description, and click and delete callbacks. ListAdapter compares old
 * and new lists through DiffItemCallback, and every row uses the single GeoSearchItemVH holder
 * type.
 */
package com.core.nautical.search.view

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemGeoSearchBinding
import app.list.diff.DiffItemCallback
import app.util.setVisible

class GeoSearchAdapter : ListAdapter<GeoSearchBarViewModel.GeoSearchItem, RecyclerView.ViewHolder>(DiffItemCallback()) {

    private class GeoSearchItemVH(val binding: ItemGeoSearchBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemLayoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemGeoSearchBinding.inflate(itemLayoutInflater, parent, false)
        return GeoSearchItemVH(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only GeoSearchItemVH is ever created, so this guard only keeps the smart cast for the
        // binding below.
        if (holder !is GeoSearchItemVH) return

        // Every item submitted to this adapter must be a GeoItem; any other GeoSearchItem subtype
        // makes this cast throw.
        val geoItem = getItem(position) as GeoSearchBarViewModel.GeoSearchItem.GeoItem
        holder.binding.placeTypeIcon.setImageDrawable(geoItem.icon)

        val spanString = SpannableString(geoItem.name)
        highlightSearchTerm(spanString, geoItem.name, geoItem.highlight, geoItem.highlightColor)
        holder.binding.placeName.text = spanString

        holder.binding.placeDescription.text = geoItem.description
        // Listeners are set again on each bind because recycled holders would otherwise keep the
        // callbacks of an earlier item.
        holder.binding.root.setOnClickListener { geoItem.onClick() }
        holder.binding.deleteBtn.setOnClickListener { geoItem.onDelete() }
        holder.binding.deleteBtn.setVisible(geoItem.canBeDeleted)
    }

    /**
     * Colors the first case-insensitive match of highlight inside name; for example, "Sandhamn"
     * and "ham" give index 4, so chars 4 to 7 are colored, while a null name or highlight, or no
     * match, leaves the text plain.
     */
    private fun highlightSearchTerm(placeNameText: SpannableString, name: String?, highlight: String?, highlightColor: Int) {
        if (highlight == null || name == null) return
        // Case-insensitive search on uppercased copies of both strings
        val startIndex = name.uppercase().indexOf(highlight.uppercase())

        // Use startIndex to highlight the matching range of characters in the original string
        if (startIndex > -1) {
            // SPAN_INCLUSIVE_INCLUSIVE makes text inserted at either edge of the range take the
            // color too.
            placeNameText.setSpan(
                ForegroundColorSpan(highlightColor),
                startIndex,
                startIndex + highlight.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
    }

}
