/*
 * Matches menu items by id, then compares them with equals, so an item whose content changes under
 * the same id is rebound in place.
 */
package com.core.nautical.widget.bottomsheetmenu

import androidx.recyclerview.widget.DiffUtil

object BottomSheetMenuItemDiffCallback : DiffUtil.ItemCallback<BottomSheetMenu.Item>() {
    override fun areItemsTheSame(oldItem: BottomSheetMenu.Item, newItem: BottomSheetMenu.Item) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: BottomSheetMenu.Item, newItem: BottomSheetMenu.Item) = oldItem == newItem
}
