/*
 * Defines the rows of the boat-type list, where BoatItem carries the labels, the icon and the
 * family that the adapter compares to mark selection.
 */
package com.core.nautical.boatdetails.type

import android.graphics.drawable.Drawable
import app.list.diff.DiffItem
import com.core.nautical.boatdetails.BoatTypeFamily

sealed class BoatSpinnerItem : DiffItem {

    data class BoatItem(
        val id: Int,
        val value: String?,
        val valueAdditional: String?,
        val icon: Drawable?,
        val boatTypeFamily: BoatTypeFamily?,
    ) : BoatSpinnerItem() {
        /**
         * Exposes id unchanged.
         */
        val itemId get() = id

        override fun isSameItemAs(other: Any): Boolean = other is BoatItem

        override fun isSameContentAs(other: Any): Boolean = other is BoatItem
    }
}
