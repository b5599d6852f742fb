/*
 * Makes a harbour service's name and optional icon id Parcelable. writeToParcel writes the name,
 * then a 0 or 1 presence flag, then the icon id only when present. Creator reads the same fields
 * in the same order, so both sides must change together.
 */
package com.selvimex.core.android.map.myvr.model

import android.os.Parcel
import android.os.Parcelable

class HarbourService(val name: String, var iconId: Int?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        if (iconId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(iconId!!)
        }
    }

    class Creator : Parcelable.Creator<HarbourService> {
        override fun createFromParcel(parcel: Parcel): HarbourService {
            val name = parcel.readString()
            val hasIconId = parcel.readInt()
            var iconId: Int? = null
            // Reads the int only when the flag is nonzero, matching the write side.
            if (hasIconId != 0) {
                iconId = parcel.readInt()
            }
            return HarbourService(name!!, iconId)
        }

        override fun newArray(size: Int): Array<HarbourService?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HarbourService> = Creator()
    }
}
