// Stand-in for play-services-maps (com.google.android.gms.maps.model): StrokeStyle.
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class StrokeStyle implements Parcelable {
    private final float width;
    private final int fromColor, toColor;

    /**
     * The only way to build a StrokeStyle here; the library builds them through colorBuilder and
     * gradientBuilder.
     */
    StrokeStyle(float width, int fromColor, int toColor) { this.width = width; this.fromColor = fromColor; this.toColor = toColor; }

    public static final Parcelable.Creator<StrokeStyle> CREATOR = new Parcelable.Creator<StrokeStyle>() {
        public StrokeStyle createFromParcel(Parcel in) { return new StrokeStyle(in.readFloat(), in.readInt(), in.readInt()); }
        public StrokeStyle[] newArray(int size) { return new StrokeStyle[size]; }
    };

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel out, int flags) { out.writeFloat(width); out.writeInt(fromColor); out.writeInt(toColor); }
}
