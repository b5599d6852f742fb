/*
 * Map coordinate that carries a position index and can pass between Android components as a
 * Parcelable.
 */
package com.core.nautical.route.map.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.location.Coordinate;

public class NauticalCoordUI implements Coordinate, Parcelable {
    private double latitude, longitude;
    private int index;

    /**
     * Reads index, latitude and longitude in the same order that writeToParcel writes them.
     * Changing one order without the other would mix up the values.
     */
    protected NauticalCoordUI(Parcel in) {
        index = in.readInt();
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    public NauticalCoordUI(int index, double latitude, double longitude) {
        this.index = index;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Leaves the index at 0 and both coordinates at 0.0.
     */
    public NauticalCoordUI() { }

    public static final Creator<NauticalCoordUI> CREATOR = new Creator<NauticalCoordUI>() {
        @Override
        public NauticalCoordUI createFromParcel(Parcel in) {
            return new NauticalCoordUI(in);
        }

        @Override
        public NauticalCoordUI[] newArray(int size) {
            return new NauticalCoordUI[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 means no special objects such as file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The index has no getter in this class and is only carried through the parcel.
        dest.writeInt(index);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    @Override
    public double getLatitude() {
        return latitude;
    }

    @Override
    public double getLongitude() {
        return longitude;
    }
}
