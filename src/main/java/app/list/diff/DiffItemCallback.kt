/*
 * Lets DiffUtil compare DiffItem lists by asking each old item about its new counterpart. DiffUtil
 * checks contents only for pairs it has already judged to be the same item.
 */
package app.list.diff

import androidx.recyclerview.widget.DiffUtil

/**
 * [DiffUtil.ItemCallback] delegating class for [DiffItem] implementors
 */
class DiffItemCallback<Type : DiffItem> : DiffUtil.ItemCallback<Type>() {

    override fun areItemsTheSame(oldItem: Type, newItem: Type): Boolean {
        return oldItem.isSameItemAs(newItem)
    }

    override fun areContentsTheSame(oldItem: Type, newItem: Type): Boolean {
        return oldItem.isSameContentAs(newItem)
    }
}
