/*
 * Parcelable wrapper that lets a list of HarbourService be passed as one navigation argument. It
 * writes the element count and then each service, and CREATOR reads them back in the same order.
 */
package com.core.nautical.harbours

import android.os.Parcel
import android.os.Parcelable
import com.selvimex.core.android.map.myvr.model.HarbourService

data class HarbourServicesList(
    val list: List<HarbourService>
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The order is count first, then one HarbourService entry per element; createFromParcel
     * depends on exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(list.size)
            list.forEach { it.writeToParcel(this, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<HarbourServicesList> {
        override fun createFromParcel(parcel: Parcel): HarbourServicesList {
            // For example, a size of 3 presizes the list and reads three services one after
            // another.
            val size = parcel.readInt()
            return HarbourServicesList(
                ArrayList<HarbourService>(size)
                    .also { list ->
                        repeat(size) {
                            list.add(HarbourService.CREATOR.createFromParcel(parcel))
                        }
                    }
            )
        }

        override fun newArray(size: Int): Array<HarbourServicesList?> {
            return arrayOfNulls(size)
        }
    }

}
