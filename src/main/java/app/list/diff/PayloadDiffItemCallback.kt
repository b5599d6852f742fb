/*
 * Adapts PayloadDiffItem to DiffUtil by asking the old item about the new one. For a pair that is
 * the same item with different content, changePayload supplies the payload DiffUtil forwards to
 * the adapter. Returning null requests a full rebind.
 */
package app.list.diff

import androidx.recyclerview.widget.DiffUtil

/**
 * [DiffUtil.ItemCallback] delegating class for [PayloadDiffItem] implementors
 */
class PayloadDiffItemCallback<Type : PayloadDiffItem> : DiffUtil.ItemCallback<Type>() {

    override fun areItemsTheSame(oldItem: Type, newItem: Type): Boolean {
        return oldItem.isSameItemAs(newItem)
    }

    override fun areContentsTheSame(oldItem: Type, newItem: Type): Boolean {
        return oldItem.isSameContentAs(newItem)
    }

    override fun getChangePayload(oldItem: Type, newItem: Type): Any? {
        return oldItem.changePayload(newItem)
    }
}
