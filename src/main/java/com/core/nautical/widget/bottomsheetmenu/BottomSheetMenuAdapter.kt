/*
 * Shows BottomSheetMenu items in a RecyclerView list. The ListAdapter diffs each submitted list
 * with BottomSheetMenuItemDiffCallback, and onCreateViewHolder inflates one item binding per
 * holder. onBindViewHolder then passes the item at a position and the shared click callback to
 * ViewHolder.bind, which fills in the icon and text and wires up the click.
 */
package com.core.nautical.widget.bottomsheetmenu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BottomSheetItemBinding

class BottomSheetMenuAdapter(private val onClickListener: (BottomSheetMenu.Item) -> Unit) : ListAdapter<BottomSheetMenu.Item, BottomSheetMenuAdapter.ViewHolder>(BottomSheetMenuItemDiffCallback) {
    class ViewHolder(private val binding: BottomSheetItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BottomSheetMenu.Item, onClickListener: (BottomSheetMenu.Item) -> Unit) {
            // Holders are reused, so a null icon must clear the drawable, or a recycled row would
            // keep the previous item's icon.
            item.icon?.let {
                binding.icon.setImageResource(it)
            } ?: binding.icon.setImageDrawable(null)

            binding.textView.text = itemView.context.getString(item.text)

            itemView.setOnClickListener {
                onClickListener(item)
            }
        }
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item = getItem(position)
        viewHolder.bind(item, onClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = BottomSheetItemBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }
}
