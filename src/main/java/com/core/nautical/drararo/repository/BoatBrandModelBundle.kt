/*
 * Carries a boat brand and model choice, with flags for manual entry and model refresh, through an
 * Android Parcel. writeToParcel and ParcelCreator.createFromParcel must handle the same fields in
 * the same order, storing booleans as ints and putting a presence flag before the nullable brand
 * id.
 */
package com.core.nautical.drararo.repository

import android.os.Parcel
import android.os.Parcelable

data class BoatBrandModelBundle(
    val brandId: Int?,
    val brandName: String?,
    val isBrandManual: Boolean,
    val modelName: String?,
    val isModelManual: Boolean,
    val isRefreshModel: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        // A null brandId writes only the 0 flag, so null gives [0] and 5 gives [1, 5]; the reader
        // checks this flag to know whether a second int follows.
        writeInt(if (brandId == null) 0 else 1)
        brandId?.let { writeInt(it) }
        writeString(brandName)
        writeInt(if (isBrandManual) 1 else 0)
        writeString(modelName)
        writeInt(if (isModelManual) 1 else 0)
        writeInt(if (isRefreshModel) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BoatBrandModelBundle> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<BoatBrandModelBundle> {
        override fun createFromParcel(parcel: Parcel): BoatBrandModelBundle {
            // A zero flag means no brand id was written
            val brandId = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val brandName = parcel.readString()
            // Read as an int and turned into a boolean below, where any non-zero value counts as
            // true.
            val isBrandManual = parcel.readInt()
            val modelName = parcel.readString()
            val isModelManual = parcel.readInt()
            val isRefreshModel = parcel.readInt()

            return BoatBrandModelBundle(
                    brandId,
                    brandName,
                    isBrandManual != 0,
                    modelName,
                    isModelManual != 0,
                    isRefreshModel != 0
            )
        }

        override fun newArray(size: Int): Array<BoatBrandModelBundle?> {
            return arrayOfNulls(size)
        }
    }
}
