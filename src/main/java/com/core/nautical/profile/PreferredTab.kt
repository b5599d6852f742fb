/*
 * Carries one ProfileTabType through a Parcel by writing the enum constant's name and reading it
 * back with valueOf.
 */
package com.core.nautical.profile

import android.os.Parcel
import android.os.Parcelable

data class PreferredTab(
    val type: ProfileTabType
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PreferredTab> = ParcelCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Stores the constant's name rather than its value, so a renamed constant makes valueOf
        // throw for parcels holding the old name.
        out.writeString(type.name)
    }

    class ParcelCreator : Parcelable.Creator<PreferredTab> {
        override fun createFromParcel(parcel: Parcel): PreferredTab {
            // valueOf throws for a name that matches no constant, and !! throws if the string read
            // is null.
            return PreferredTab(ProfileTabType.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<PreferredTab?> {
            return arrayOfNulls(size)
        }
    }
}
