/*
 * Holds an AIS callout with its map point and icon offset, and writes all three into a Parcel as
 * the point, the offset's length, its values, then the callout's own fields. The creator reads
 * them back in that same order.
 */
package com.core.nautical.map.annotation

import android.os.Parcel
import android.os.Parcelable
import com.mapbox.geojson.Point

data class AISCalloutAnnotation(
    val point: Point,
    val iconOffset: List<Double> = listOf(0.0, -20.0),
    val data: AnnotationData.AISCallout
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(point)
        // The count goes first so the reader knows how many doubles follow: the default offset
        // writes 2, then 0.0 and -20.0.
        dest.writeInt(iconOffset.size)
        iconOffset.forEach { dest.writeDouble(it) }
        // The callout's fields come last, so they must be read only after every offset value.
        data.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AISCalloutAnnotation> {
        override fun createFromParcel(parcel: Parcel): AISCalloutAnnotation {
            val point = parcel.readSerializable() as Point
            val size = parcel.readInt()
            val iconOffset = MutableList(size) {
                parcel.readDouble()
            }
            // Read the nested Parcelable via its companion CREATOR
            val data = AnnotationData.AISCallout.CREATOR.createFromParcel(parcel)
            return AISCalloutAnnotation(point, iconOffset, data)
        }

        override fun newArray(size: Int): Array<AISCalloutAnnotation?> = arrayOfNulls(size)
    }
}
