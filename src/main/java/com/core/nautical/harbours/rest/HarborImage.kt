/*
 * Carries an image's URL, scaled URL, optional text and type across Android parcels, so
 * writeToParcel and CREATOR must keep the same field order.
 */
package com.core.nautical.harbours.rest

import android.os.Parcel
import android.os.Parcelable

data class HarborImage(
    val url: String,
    val scaledURL: String,
    val text: String?,
    var type: String
)  : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(url)
            writeString(scaledURL)
            writeString(text)
            writeString(type)
        }
    }

    override fun describeContents(): Int = 0


    companion object CREATOR : Parcelable.Creator<HarborImage> {
        override fun createFromParcel(parcel: Parcel): HarborImage {
            // Fields are read in write order, and a null url, scaledURL or type throws on the !!
            // check; only text may be absent.
            return HarborImage(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<HarborImage?> {
            return arrayOfNulls(size)
        }
    }
}
