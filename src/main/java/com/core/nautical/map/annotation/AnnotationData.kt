/*
 * Defines the payloads a map annotation can carry, and each subclass fixes its AnnotationType. Of
 * the variants shown, only AISCallout implements Parcelable. Its writeToParcel puts fields into
 * the Parcel one by one, and its Creator reads them back in exactly that sequence, so adding,
 * removing or reordering a field means changing both methods together.
 */
package com.core.nautical.map.annotation

import android.os.Parcel
import android.os.Parcelable

/**
 * type is set only by each subclass's constructor, so callers can't pick it. GalteTroPin is tagged
 * HOME_HARBOR.
 */
sealed class AnnotationData(val type: AnnotationType) {
    data class DroppedPin(val longitude: Double, val latitude: Double) : AnnotationData(AnnotationType.DROPPED_PIN)
    data class GalteTroPin(val longitude: Double, val latitude: Double) : AnnotationData(AnnotationType.HOME_HARBOR)
    /**
     * Every field is nullable, so a callout can be built from partial vessel data.
     */
    data class AISCallout(
        val id: String?,
        val mmsi: Long?,
        val shipType: String?,
        val longitude: Double?,
        val latitude: Double?,
        val name: String?,
        val speed: String?,
        val length: String?,
        val rotation: Double?,
        val lastUpdated: Long?,
        val associatedFeatureId: String?,
        val layerId: String?,
        val countryCode: String?,
    ) : AnnotationData(AnnotationType.CALLOUT_VIEW), Parcelable {

        /**
         * Strings are written directly with writeString, which also takes null.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            // Nullable numbers are written as a presence flag followed by the value
            if (mmsi == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // For example, a non-null mmsi writes the int 1 and then the long, but a null mmsi
                // writes only 0. The reader must check the flag before it reads a value.
                dest.writeLong(mmsi)
            }
            dest.writeString(shipType)
            if (longitude == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeDouble(longitude)
            }
            if (latitude == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeDouble(latitude)
            }
            dest.writeString(name)
            dest.writeString(speed)
            dest.writeString(length)
            if (rotation == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeDouble(rotation)
            }
            if (lastUpdated == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(lastUpdated)
            }
            dest.writeString(associatedFeatureId)
            dest.writeString(layerId)
            dest.writeString(countryCode)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<AISCallout> {
            override fun createFromParcel(parcel: Parcel): AISCallout {
                // Kotlin evaluates named arguments in the order they are written here, so the
                // reads follow the write order field by field.
                return AISCallout(
                    id = parcel.readString(),
                    mmsi = if (parcel.readInt() == 0) null else parcel.readLong(),
                    shipType = parcel.readString(),
                    longitude = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    latitude = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    name = parcel.readString(),
                    speed = parcel.readString(),
                    length = parcel.readString(),
                    rotation = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    lastUpdated = if (parcel.readInt() != 0) parcel.readLong() else null,
                    associatedFeatureId = parcel.readString(),
                    layerId = parcel.readString(),
                    countryCode = parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<AISCallout?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AISCallout> = Creator()

            /**
             * These are string keys for callout attributes. The ship type key is "type", not the
             * property name.
             */
            val ATTR_ID = "id"
            val ATTR_MMSI = "mmsi"
            val ATTR_NAME = "name"
            val ATTR_SPEED = "speed"
            val ATTR_LENGTH = "length"
            val ATTR_SHIPTYPE = "type"
            val ATTR_ROTATION = "rotation"
            val ATTR_LAYER_ID = "layerId"
            val ATTR_COUNTRY_CODE = "countryCode"
        }
    }
    /**
     * Like the other pins, it carries non-null coordinates and is not Parcelable.
     */
    data class ManOverboardPin(val longitude: Double, val latitude: Double) : AnnotationData(AnnotationType.MAN_OVERBOARD)
}
