/*
 * Shows boat types as selectable cards and tracks one selected boat-type family. A click on a card
 * with a non-null family stores that family, passes the item to the callback given at
 * construction, and redraws every row. Binding colours the texts, the circle and the icon tint as
 * selected when the row's family equals the stored one, and grey otherwise. getSelectedItem scans
 * the current list for the first item of the stored family. Selection is kept as a family rather
 * than a position, so it still applies after a new list is submitted.
 */
package com.core.nautical.boatdetails.type

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.list.diff.DiffItemCallback
import app.res.ColorRes
import res.DrawableIds
import app.ui.binding.BoatTypeItemBinding
import com.core.nautical.boatdetails.BoatTypeFamily
import com.core.nautical.boatdetails.type.BoatSpinnerItem.BoatItem

internal class BoatSpinnerAdapter2(
    private val onBoatSelected: (BoatItem) -> Unit,
) : ListAdapter<BoatSpinnerItem, RecyclerView.ViewHolder>(DiffItemCallback()) {

    /**
     * Assigning this from outside does not redraw rows; within this adapter only onItemClick calls
     * notifyDataSetChanged.
     */
    var selectedFamily: BoatTypeFamily? = null

    /**
     * Linear scan that returns the first match, or null when the list is empty or has no match.
     */
    fun getSelectedItem(): BoatItem? {
        for (type in currentList) {
            // Every entry is cast to BoatItem, so the list must hold BoatItem rows only, otherwise
            // this throws ClassCastException.
            type as BoatItem
            if (type.boatTypeFamily == selectedFamily) {
                return type
            }
        }
        return null
    }

    private fun onItemClick(type: BoatItem, view: View) {
        // Clicks on items without a family are ignored: the selection stays the same and the
        // callback is not called.
        if (type.boatTypeFamily != null) {
            selectedFamily = type.boatTypeFamily
            onBoatSelected(type)
            // A full rebind is needed because the list items themselves are unchanged, yet both
            // the old and the new selected rows must change colour.
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BoatSpinnerViewHolder) {
            val item = getItem(position) as BoatItem
            val ctx = holder.itemView.context
            // The listener is set again on each bind so that a recycled view reports the item now
            // at its position.
            holder.binding.boatTypeCard.setOnClickListener { onItemClick(item, it) }

            holder.binding.boatTypeNameBold.text = item.value
            holder.binding.boatTypeNameBold.setTextColor(AppCompatResources.getColorStateList(ctx, if (item.boatTypeFamily == selectedFamily) ColorRes.skippo_system_blue else ColorRes.skippo_system_type01))
            holder.binding.boatTypeNameNormal.text = item.valueAdditional
            holder.binding.boatTypeNameNormal.setTextColor(AppCompatResources.getColorStateList(ctx, if (item.boatTypeFamily == selectedFamily) ColorRes.skippo_system_blue else ColorRes.skippo_system_type01))
            holder.binding.boatTypeImage.setImageDrawable(item.icon)
            // SRC_IN lets the tint replace the icon's colours while keeping its shape.
            holder.binding.boatTypeImage.imageTintMode = PorterDuff.Mode.SRC_IN

            holder.binding.circleImage.setImageDrawable(
                AppCompatResources.getDrawable(ctx, if (item.boatTypeFamily == selectedFamily) DrawableIds.ic_circle_system_blue else DrawableIds.ic_circle_gray)
            )

            // The icon is tinted brand black when its row is selected and type01 grey otherwise.
            ImageViewCompat.setImageTintList(
                holder.binding.boatTypeImage,
                AppCompatResources.getColorStateList(
                    ctx,
                    if (item.boatTypeFamily == selectedFamily) ColorRes.skippo_brand_black else ColorRes.skippo_system_type01
                ))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // attachToRoot is false because RecyclerView attaches item views itself.
        val binding = BoatTypeItemBinding.inflate(inflater, parent, false)
        return BoatSpinnerViewHolder(binding)
    }

    private class BoatSpinnerViewHolder(
        val binding: BoatTypeItemBinding,
    ) : RecyclerView.ViewHolder(binding.root)
}
