/*
 * Carries a reduced vessel record (point, identifiers, name, coordinates and update time) across
 * Android Parcel boundaries. writeToParcel and the Creator must handle the fields in the same
 * order, and each nullable number is preceded by a 0/1 presence flag.
 */
package com.core.nautical.ais.model.aisplus

import android.os.Parcel
import android.os.Parcelable

import com.mapbox.geojson.Point

data class AISModelCompact(
    val point: Point?,
    val id: String?,
    val mmsi: Long?,
    val name: String?,
    val longitude: Double?,
    val latitude: Double?,
    val lastUpdated: Long?,
    val associatedFeatureId: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in the exact order createFromParcel reads them; reordering either side
     * misaligns every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(point)
        dest.writeString(id)
        // For example, a null mmsi writes only an int 0, so the reader sees 0 and skips the long;
        // a present value writes 1 and then the long.
        if (mmsi == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(mmsi)
        }
        dest.writeString(name)
        if (longitude == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeDouble(longitude)
        }
        if (latitude == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeDouble(latitude)
        }
        if (lastUpdated == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(lastUpdated)
        }
        dest.writeString(associatedFeatureId)
    }

    class Creator : Parcelable.Creator<AISModelCompact> {
        override fun createFromParcel(source: Parcel): AISModelCompact {
            return AISModelCompact(
                point = source.readSerializable() as Point?,
                id = source.readString(),
                mmsi = if (source.readInt() == 0) null else source.readLong(),
                name = source.readString(),
                longitude = if (source.readInt() == 0) null else source.readDouble(),
                latitude = if (source.readInt() == 0) null else source.readDouble(),
                lastUpdated = if (source.readInt() == 0) null else source.readLong(),
                associatedFeatureId = source.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<AISModelCompact?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AISModelCompact> = Creator()
    }
}
